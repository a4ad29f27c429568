/*
 * Routes a tap on a highlighted tag in robot message text by its runtime type: user tags open that
 * user's profile, robot friend tags open the friend tags dialog, and other types are ignored.
 */
package com.cyrenex.music.robot.binder;

import com.cyrenex.music.dialog.FriendTagsDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.HashTag;
import com.cyrenex.music.model.RobotFriendTagHashTag;
import com.cyrenex.music.model.UserHashTag;
import com.cyrenex.music.profile.ProfileActivity;

class HashTagClickListener implements AtTextBinderHelper.HashTagClickListener {

    final RobotTextPropertyListener listener;

    HashTagClickListener(RobotTextPropertyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onHashTagClick(HashTag tag) {
        if (tag instanceof UserHashTag) {
            ProfileActivity.start(listener.textView.getContext(), ((UserHashTag) tag).user);
        } else if (tag instanceof RobotFriendTagHashTag) {
            // Passes null as the message id, whereas the action-tag path passes the message's own
            // id.
            new FriendTagsDialog(listener.textView.getContext(), null)
                    .show();
        }
    }

}
