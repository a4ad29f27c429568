/*
 * Drives the row of action tags under a robot message. A listener on the message presenter's
 * actions property hides the row when there are no actions, or shows it with a fresh adapter
 * holding them. The child ActionTagBinder sets the tag click listener on bind and clears it on
 * unbind. A tap opens the edit dialog, opens the friend-tags dialog, or sends the tapped action to
 * the chat presenter.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.view.ViewGroup;

import app.util.CommonUtils;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.dialog.FriendTagsDialog;
import com.cyrenex.music.dialog.RobotChatEditDialog;
import com.cyrenex.music.model.RobotMessageAction;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;
import com.cyrenex.music.widget.FlowTagLayout;
import com.cyrenex.music.widget.RobotActionAdapter;

import java.util.List;

public class RobotMessageActionBinder extends CompositeBinder {
    public RobotMessageActionBinder(final RobotChatPresenter chatPresenter, final RobotMessagePresenter messagePresenter, final FlowTagLayout layout) {
        messagePresenter.addPropertyChangeListener("actions", new PropertyListener() {
            @Override
            public void propertyChanged() {
                List<RobotMessageAction> actions = messagePresenter.getActions();
                // An empty action list hides the whole row.
                if (CommonUtils.isEmpty(actions)) {
                    layout.setVisibility(View.GONE);
                } else {
                    layout.setVisibility(View.VISIBLE);
                    // A new adapter is built on every change, so tags from an earlier action list
                    // are not reused.
                    RobotActionAdapter adapter = new RobotActionAdapter(layout.getContext());
                    layout.setAdapter(adapter);
                    adapter.setActions(actions);
                    ViewGroup.LayoutParams params = layout.getLayoutParams();
                    // Width is set to fill the parent and height to wrap the tags. If the layout
                    // has no params yet, this step is skipped.
                    if(params != null) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layout.setLayoutParams(params);
                    }
                }
            }
        });
        // The tag click listener is set only when this child is bound, not in the constructor.
        add(new ActionTagBinder(this, layout, messagePresenter, chatPresenter));
    }

    /**
     * 绑定处理Action Tag点击的动作
     */
    class ActionTagBinder implements Bindable {
        final RobotChatPresenter chatPresenter;
        final FlowTagLayout layout;
        final RobotMessagePresenter presenter;

        ActionTagBinder(RobotMessageActionBinder binder, FlowTagLayout layout, RobotMessagePresenter messagePresenter, RobotChatPresenter chatPresenter) {
            this.layout = layout;
            this.presenter = messagePresenter;
            this.chatPresenter = chatPresenter;
        }

        @Override
        public void bind() {
            layout.setOnTagClickListener(new ActionTagClickListener());
        }

        @Override
        public void unbind() {
            // Clearing the listener means taps on the layout no longer reach the presenters once
            // this child is unbound.
            layout.setOnTagClickListener(null);
        }

        class ActionTagClickListener implements FlowTagLayout.OnTagClickListener {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                // The message presenter turns the tapped position into an action id.
                int action = presenter.getActionId(position);
                if (action == RobotMessageAction.Action_Edit) {
                    // Nothing is sent here. The edit action goes out with the typed text only when
                    // the dialog's submit listener runs.
                    new RobotChatEditDialog(view.getContext(), new EditConfirmListener()).show();
                } else if (RobotMessageAction.Action_Friend_Tags == action) {
                    new FriendTagsDialog(view.getContext(), presenter.getMessageId()).show();
                } else {
                    // A tag that is not multi-action hides the row before sending, so it cannot be
                    // tapped a second time. A multi-action tag leaves the row visible.
                    if (!presenter.isMultiAction(position)) {
                        layout.setVisibility(View.GONE);
                    }
                    // These actions are sent with null text, unlike the edit path.
                    chatPresenter.sendMessageAction(presenter.getMessageId(), action, null);
                }
            }

            /**
             * 点击标签编辑Listener
             */
            class EditConfirmListener implements RobotChatEditDialog.TextSubmitListener {
                @Override
                public void onSubmit(String text) {
                    // The edit action is sent with the same message id as the other actions,
                    // together with the text the user submitted.
                    chatPresenter.sendMessageAction(presenter.getMessageId(), RobotMessageAction.Action_Edit, text);
                }
            }
        }
    }
}
