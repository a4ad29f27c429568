/*
 * Looks up each view the friend-request binder uses in the source view, by id, and assigns it to
 * the matching field of RobotFriendApplyMessageBinder. Every lookup is required, so a layout that
 * lacks one of these ids, or holds a view of another type under it, makes construction fail with
 * an exception naming the field.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RobotFriendApplyMessageBinder_ViewBinding implements Unbinder {
    /**
     * All ten fields are set here, so the binder's views are ready once this constructor returns.
     */
    @UiThread
    public RobotFriendApplyMessageBinder_ViewBinding(RobotFriendApplyMessageBinder binder, View source) {
        binder.mFriendAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_friend, "field 'mFriendAvatar'", SimpleDraweeView.class);
        binder.mFriendName = Utils.findRequiredViewAsType(source, R.id.name_friend, "field 'mFriendName'", TextView.class);
        binder.mFriend = Utils.findRequiredView(source, R.id.friend_container, "field 'mFriend'");
        binder.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
        binder.mActions = Utils.findRequiredViewAsType(source, R.id.action_container, "field 'mActions'", LinearLayout.class);
        binder.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
        binder.mActioned = Utils.findRequiredViewAsType(source, R.id.actioned, "field 'mActioned'", TextView.class);
        binder.mFirstAction = Utils.findRequiredViewAsType(source, R.id.action_first, "field 'mFirstAction'", TextView.class);
        binder.mSecondAction = Utils.findRequiredViewAsType(source, R.id.action_second, "field 'mSecondAction'", TextView.class);
        binder.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    }

    /**
     * unbind has no body, so the fields keep their view references after it runs.
     */
    @Override
    public void unbind() {
    }
}
