/*
 * Looks up a tile's image, status container, sending view and error view by id and assigns them to
 * a PictureBinder. The image and container lookups also check the view type, while the other two
 * accept any View. A missing id throws, and unbind does nothing.
 */
package com.cyrenex.music.report.binder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class PictureBinder_ViewBinding implements Unbinder {
    @UiThread
    public PictureBinder_ViewBinding(PictureBinder target, View source) {
        target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
        target.mSendStatus = Utils.findRequiredViewAsType(source, R.id.sendStatus, "field 'mSendStatus'", FrameLayout.class);
        target.mSending = Utils.findRequiredView(source, R.id.sending, "field 'mSending'");
        target.mSendError = Utils.findRequiredView(source, R.id.sendError, "field 'mSendError'");
    }

    @Override
    public void unbind() {
    }
}
