/*
 * Fills the friend block views for RobotFriendMessageBinder on top of the base row binding, so the
 * layout must hold the base ids as well as these three.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RobotFriendMessageBinder_ViewBinding extends RobotMessageBinder_ViewBinding {
    @UiThread
    public RobotFriendMessageBinder_ViewBinding(RobotFriendMessageBinder binder, View source) {
        // The base fields (avatar, actions, text) are assigned first, then the three friend
        // fields.
        super(binder, source);
        binder.mFriendAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_friend, "field 'mFriendAvatar'", SimpleDraweeView.class);
        binder.mFriendName = Utils.findRequiredViewAsType(source, R.id.name_friend, "field 'mFriendName'", TextView.class);
        binder.mFriend = Utils.findRequiredView(source, R.id.friend_container, "field 'mFriend'");
    }
}
