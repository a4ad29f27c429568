/*
 * Base for robot chat message rows. It binds the message text, the owner's avatar and a flow of
 * action tags, and a long press on the text copies it to the clipboard. Subclasses call this
 * constructor first, then bind their own views and add their own child binders to the same
 * composite.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;
import com.cyrenex.music.widget.FlowTagLayout;
import app.util.CommonUtils;

public abstract class RobotMessageBinder extends CompositeBinder {


    @BindView(R.id.avatar)
    public SimpleDraweeView mAvatar;
    @BindView(R.id.actions)
    FlowTagLayout mActions;

    @BindView(R.id.text)
    TextView mText;

    public RobotMessageBinder(final RobotChatPresenter presenter, final RobotMessagePresenter messagePresenter,
                              View view) {
        ButterKnife.bind(this, view);

        // Text, avatar and action binders are added first, ahead of any child added later by a
        // subclass.
        add(new RobotTextBinder(messagePresenter, mText));
        add(new AvatarBinder(messagePresenter.ownerPresenter, mAvatar, false, false));
        // The action binder gets the chat presenter so that tag taps can reach it.
        add(new RobotMessageActionBinder(presenter, messagePresenter, mActions));
        add(new ClickBinder(mAvatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the user's own messages open a profile on an avatar tap; on other messages
                // the tap does nothing.
                if (messagePresenter.getIsSelf()) {
                    ProfileActivity.start(v.getContext(), messagePresenter.ownerPresenter.getUser());
                }
            }
        }));
        // The long-press handler is attached in bind and removed in unbind, so it exists only
        // while the row is bound.
        add(new Bindable() {
            @Override
            public void bind() {
                mText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        CommonUtils.copyToClipboard(mText.getText().toString(), true);
                        // Returning false leaves the long press unconsumed, so the view's own
                        // long-click handling still runs after the copy.
                        return false;
                    }
                });
            }

            @Override
            public void unbind() {
                mText.setOnLongClickListener(null);
            }
        });

    }
}
