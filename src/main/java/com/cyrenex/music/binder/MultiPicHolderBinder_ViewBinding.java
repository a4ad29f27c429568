/*
 * Finds the required pic and delete views in the source view and assigns them to
 * MultiPicHolderBinder's fields. ButterKnife's Utils reports the named field if a view is missing
 * or has the wrong type.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class MultiPicHolderBinder_ViewBinding implements Unbinder {
    @UiThread
    public MultiPicHolderBinder_ViewBinding(MultiPicHolderBinder target, View source) {
        target.mPic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", SimpleDraweeView.class);
        target.mDelete = Utils.findRequiredView(source, R.id.delete, "field 'mDelete'");
    }

    @Override
    public void unbind() {
    }
}
