/*
 * Butter Knife binding for RoamMatchSettingDialog. The constructor finds the tag layout and the
 * confirm TextView in the source view and assigns them to the dialog. unbind clears both fields.
 */
package com.cyrenex.music.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.FlowTagLayout;

public class RoamMatchSettingDialog_ViewBinding implements Unbinder {
    private RoamMatchSettingDialog target;

    @UiThread
    public RoamMatchSettingDialog_ViewBinding(RoamMatchSettingDialog target, View source) {
        this.target = target;

        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mTagLayout'", FlowTagLayout.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    }

    @Override
    public void unbind() {
        RoamMatchSettingDialog target = this.target;
        // unbind works once only. A second call throws IllegalStateException because the first
        // call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagLayout = null;
        target.confirm = null;
    }
}
