/*
 * Looks up the record image card's preview, multi marker and date views in the source view and
 * assigns them to RobotImageCardMessageRecordBinder. Each lookup is required, so a missing id or a
 * wrong view type fails with an exception naming the field.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RobotImageCardMessageRecordBinder_ViewBinding implements Unbinder {
    @UiThread
    public RobotImageCardMessageRecordBinder_ViewBinding(RobotImageCardMessageRecordBinder binder, View source) {
        binder.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        binder.multiIcon = Utils.findRequiredViewAsType(source, R.id.multi, "field 'multiIcon'", ImageView.class);
        binder.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    }

    /**
     * unbind has no body, so the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
