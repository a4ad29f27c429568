/*
 * Handles a tap on one action tag by looking up its action id by position and taking one of three
 * paths. An edit action opens a text dialog, and the edit is sent later by ActionEditListener. A
 * friend-tags action opens the tags dialog. Any other action is sent at once with no text.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import com.cyrenex.music.dialog.FriendTagsDialog;
import com.cyrenex.music.dialog.RobotChatEditDialog;
import com.cyrenex.music.model.RobotMessageAction;
import com.cyrenex.music.widget.FlowTagLayout;

class ActionTagClickListener implements FlowTagLayout.OnTagClickListener {

    final ActionTagClickBinder binder;

    ActionTagClickListener(ActionTagClickBinder binder) {
        this.binder = binder;
    }


    @Override
    public void onTagClick(FlowTagLayout parent, View view, int position) {
        int actionId = binder.message.getActionId(position);
        if (actionId == RobotMessageAction.Action_Edit) {
            RobotChatEditDialog dialog = new RobotChatEditDialog(view.getContext(), new ActionEditListener(this, view));
            dialog.show();
            return;
        }
        if (actionId == RobotMessageAction.Action_Friend_Tags) {
            FriendTagsDialog dialog = new FriendTagsDialog(view.getContext(), binder.message.getMessageId());
            dialog.show();
            return;
        }
        // When isMultiAction is false for this position, the whole tag row is hidden before
        // sending; otherwise it stays visible for further taps.
        if (!binder.message.isMultiAction(position)) {
            binder.layout.setVisibility(View.GONE);
        }
        binder.presenter.sendMessageAction(binder.message.getMessageId(), actionId, null);
    }

}
