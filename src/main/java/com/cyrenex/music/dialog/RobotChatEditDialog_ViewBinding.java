/*
 * Butter Knife binding for RobotChatEditDialog. The constructor finds the send view and the
 * EditText in the source view and assigns them to the dialog. unbind clears both fields.
 */
package com.cyrenex.music.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RobotChatEditDialog_ViewBinding implements Unbinder {
    private RobotChatEditDialog target;

    @UiThread
    public RobotChatEditDialog_ViewBinding(RobotChatEditDialog target, View source) {
        this.target = target;

        target.send = Utils.findRequiredView(source, R.id.send, "field 'send'");
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'",
                EditText.class);
    }

    @Override
    public void unbind() {
        RobotChatEditDialog target = this.target;
        // A second unbind throws IllegalStateException, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.send = null;
        target.mEditText = null;
    }
}
