/*
 * Forwards text submitted from the robot chat edit dialog to the chat presenter as an edit action
 * on the message whose action tag opened the dialog.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import com.cyrenex.music.dialog.RobotChatEditDialog;
import com.cyrenex.music.helper.PhoneBindChecker;
import com.cyrenex.music.model.RobotMessageAction;

class ActionEditListener implements RobotChatEditDialog.TextSubmitListener {

    final ActionTagClickListener listener;
    final View view;

    ActionEditListener(ActionTagClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onSubmit(String text) {
        // Submission is dropped when the phone-bound check fails, and that check uses the tapped
        // tag view's context.
        if (!PhoneBindChecker.getInstance()
                .checkPhoneBound(view.getContext())) {
            return;
        }
        listener.binder.presenter.sendMessageAction(listener.binder.message.getMessageId(), RobotMessageAction.Action_Edit, text);
    }

}
