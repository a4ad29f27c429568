/*
 * Binds a chat row in which the robot relays a friend request: the requesting user's avatar and
 * name, the owner's avatar and text, and a pair of action buttons. Child binders are collected
 * with add(), while a listener on the presenter's "actions" property switches the row between a
 * two-button state and a result label. Tapping either button sends the message id and the matching
 * action id to the chat presenter. The result label reads the followed flag from the user
 * presenter, so that flag must be current when the actions list changes.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.UserNameBinder;
import com.cyrenex.music.model.RobotMessageAction;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

import java.util.List;

public class RobotFriendApplyMessageBinder extends CompositeBinder {

    @BindView(R.id.avatar)
    public SimpleDraweeView mAvatar;
    @BindView(R.id.avatar_friend)
    SimpleDraweeView mFriendAvatar;
    @BindView(R.id.name_friend)
    TextView mFriendName;
    @BindView(R.id.friend_container)
    View mFriend;
    @BindView(R.id.action_container)
    LinearLayout mActions;
    @BindView(R.id.text)
    TextView mText;
    @BindView(R.id.actioned)
    TextView mActioned;
    @BindView(R.id.action_first)
    TextView mFirstAction;
    @BindView(R.id.action_second)
    TextView mSecondAction;
    @BindView(R.id.container)
    View mContainer;

    /**
     * The view must contain every id bound below; the first eight views come from the
     * friend-request layout, not from the shared message row.
     */
    public RobotFriendApplyMessageBinder(final RobotChatPresenter presenter, final RobotMessagePresenter messagePresenter, View view) {
        ButterKnife.bind(this, view);

        add(new AvatarBinder(messagePresenter.userPresenter, mFriendAvatar, false, false));
        add(new UserNameBinder(messagePresenter.userPresenter, mFriendName));
        add(new ClickBinder(mFriend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getUser may return null while the user is not loaded; a tap then does nothing
                // instead of opening a profile.
                if (messagePresenter.userPresenter.getUser() != null) {
                    ProfileActivity.start(v.getContext(), messagePresenter.userPresenter.getUser());
                }
            }
        }));

        add(new AvatarBinder(messagePresenter.ownerPresenter, mAvatar, false, false));
        add(new RobotTextBinder(messagePresenter, mText));
        // This listener goes straight onto the presenter rather than through add(), so it is not
        // one of the child binders in this composite.
        messagePresenter.addPropertyChangeListener("actions", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Example: a list of two actions shows both texts on the buttons. A list of one,
                // or one that CommonUtils.isEmpty reports as empty, takes the result branch. A
                // third action or any later one is never shown.
                List<RobotMessageAction> robotMessageActions = messagePresenter.getActions();
                // two actions still pending: show the buttons, otherwise show the outcome
                if (!CommonUtils.isEmpty(robotMessageActions) && robotMessageActions.size() >= 2) {
                    mActioned.setVisibility(View.GONE);
                    mFirstAction.setText(robotMessageActions.get(0).text);
                    mSecondAction.setText(robotMessageActions.get(1).text);
                    mActions.setVisibility(View.VISIBLE);
                    // The background differs by state: bg_rand_play while the buttons show,
                    // bg_bubble_message once only the result is shown.
                    mContainer.setBackgroundResource(R.drawable.bg_rand_play);
                } else {
                    mActions.setVisibility(View.GONE);
                    mActioned.setVisibility(View.VISIBLE);
                    // The outcome comes from the friend's presenter, not from the actions list:
                    // true shows apply_success, false shows apply_abort.
                    boolean isAgreed = messagePresenter.userPresenter.getFollowed();
                    mActioned.setText(isAgreed ? R.string.apply_success : R.string.apply_abort);
                    mContainer.setBackgroundResource(R.drawable.bg_bubble_message);
                }
            }
        });

        add(new ClickBinder(mFirstAction, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices 0 and 1 match the texts placed on the first and second buttons above;
                // the third argument is passed as null.
                presenter.sendMessageAction(messagePresenter.getMessageId(), messagePresenter.getActionId(0), null);
            }
        }));

        add(new ClickBinder(mSecondAction, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendMessageAction(messagePresenter.getMessageId(), messagePresenter.getActionId(1), null);
            }
        }));
    }
}
