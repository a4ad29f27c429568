/*
 * Opens a pop-up menu when a message is long-pressed. The listener picks the delete/copy menu or
 * the report/copy menu from the list's user presenter, not from the single message. The menu
 * handlers then stop audio, delete, copy or report through the two presenters. The nested classes
 * are static, so each one reaches those presenters through a chain of parent fields: listener,
 * binding, presenter.
 */
package com.cyrenex.music.channel.binder;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.util.CommonUtils;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.Mapper;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.channel.presenter.ChannelMessagePresenter;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;

public class MessageLongClickBinder extends CompositeBinder {

    public MessageLongClickBinder(final ChannelMessagesPresenter messagesPresenter, final ChannelMessagePresenter messagePresenter, final View view) {
        // The composite holds exactly one binding, which does the wiring when bind() is called.
        add(new LongClickBinding(view, messagesPresenter, messagePresenter));
    }

    static class LongClickBinding implements Bindable {

        final View view;
        final ChannelMessagesPresenter messagesPresenter;
        final ChannelMessagePresenter messagePresenter;

        LongClickBinding(View view, ChannelMessagesPresenter messagesPresenter, ChannelMessagePresenter messagePresenter) {
            this.view = view;
            this.messagesPresenter = messagesPresenter;
            this.messagePresenter = messagePresenter;
        }

        @Override
        public void bind() {
            // A new listener is set on each bind, replacing any earlier one on the same view.
            view.setOnLongClickListener(new LongClickListener(this));
        }

        @Override
        public void unbind() {

        }

        static class LongClickListener implements View.OnLongClickListener {

            final LongClickBinding binding;

            LongClickListener(LongClickBinding binding) {
                this.binding = binding;
            }

            @Override
            public boolean onLongClick(final View v) {
                boolean isMine = binding.messagesPresenter.userPresenter.getIsMine();
                // isText tells the menu helpers whether the message has text, which they use for
                // the copy entry.
                boolean isText = !TextUtils.isEmpty(binding.messagePresenter.getText());
                final PopMenuDialog dialog;
                if (isMine) {
                    dialog = AtTextBinderHelper.createDeleteCopyMenuDialog(v.getContext(), new MineMenuClickListener(this), isText);
                } else {
                    dialog = AtTextBinderHelper.createReportCopyMenuDialog(v.getContext(), new OtherMenuClickListener(this, v), isText);
                }

                dialog.show();
                // Returning true consumes the long press, so Android does not deliver a normal
                // click when the finger lifts.
                return true;
            }

            static class MineMenuClickListener implements PopMenuDialog.OnMenuClickListener {

                final LongClickListener listener;

                MineMenuClickListener(LongClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onMenuClick(int i, DialogInterface dialogInterface) {
                    switch (i) {
                        case 1:
                            // Playback is stopped only if this message has audio and the player is
                            // currently playing this message's id, so deleting a different message
                            // does not interrupt playback.
                            if (listener.binding.messagePresenter.getAudio() != null &&
                                    AudioMediaPlayer.getInstance().isPlayingId(listener.binding.messagePresenter.getMessageId())) {
                                AudioMediaPlayer.getInstance().stop();
                            }
                            // Deletion goes by the model's id field, taken from getMessage().
                            listener.binding.messagesPresenter.deleteMessage(listener.binding.messagePresenter.getMessage().id);
                            break;
                        case 2:
                            CommonUtils.copyToClipboard(listener.binding.messagePresenter.getText(), true);
                            break;
                    }
                    // The dialog is dismissed for every index, including ones with no case.
                    dialogInterface.dismiss();
                }
            }

            static class OtherMenuClickListener implements PopMenuDialog.OnMenuClickListener {

                final LongClickListener listener;
                final View view;

                OtherMenuClickListener(LongClickListener listener, View view) {
                    this.listener = listener;
                    this.view = view;
                }

                @Override
                public void onMenuClick(int i, DialogInterface dialogInterface) {
                    switch (i) {
                        case 1:
                            // Reporting takes a second step: the report dialog chooses a type and
                            // passes it back through SelectedTextCallback.
                            AtTextBinderHelper.showReportDialog(view.getContext(), new SelectedTextCallback(this));
                            break;
                        case 2:
                            CommonUtils.copyToClipboard(listener.binding.messagePresenter.getText(), true);
                            break;
                    }
                    dialogInterface.dismiss();
                }

                static class SelectedTextCallback implements Mapper {

                    final OtherMenuClickListener parent;

                    SelectedTextCallback(OtherMenuClickListener parent) {
                        this.parent = parent;
                    }

                    @Override
                    public Object call(Object code) {
                        // The report dialog must pass an Integer here; a null or another type
                        // throws during the unboxing cast.
                        int type = (Integer) code;
                        parent.listener.binding.messagesPresenter.reportMessage(parent.listener.binding.messagePresenter.getMessage().id, type);
                        // The result is not used, so null is returned.
                        return null;
                    }
                }
            }
        }
    }

}
