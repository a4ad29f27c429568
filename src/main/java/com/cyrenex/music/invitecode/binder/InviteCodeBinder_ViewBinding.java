/*
 * Finds the status label and background image in the view given to ButterKnife.bind and assigns
 * them to InviteCodeBinder's @BindView fields.
 */
package com.cyrenex.music.invitecode.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class InviteCodeBinder_ViewBinding implements Unbinder {
    @UiThread
    public InviteCodeBinder_ViewBinding(InviteCodeBinder target, View source) {
        // ButterKnife's findRequiredViewAsType throws if code_status is missing or is not a
        // TextView.
        target.status = Utils.findRequiredViewAsType(source, R.id.code_status, "field 'status'", TextView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
    }
}
