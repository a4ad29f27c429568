package com.tencent.qcloud.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cyrenex.music.model.Post;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;

import java.util.List;

/**
 * The chat input panel of ChatInputV1 with a roam-together button, which a binder can drive
 * through ChatInputInterface instead of a ChatView.
 */
public class ChatInput extends ChatInputV1 {

    ImageView mRoamSong;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * What the panel asks of a binder-driven chat.
     */
    public interface ChatInputInterface {
        void sendText(String text);

        void sendText(Post post, String text);

        void sendVoice(long duration, String path);

        void sendImage();

        void roamTogether();

        void shareSong();

        void sending();
    }

    public void setChatView(final ChatInputInterface chatInput) {
        mRoamSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatInput.roamTogether();
            }
        });
        setChatView(new InputChatView(this, chatInput));
    }

    /**
     * The roam-together button shows only when roaming and calling are both allowed; recording
     * follows the third flag.
     */
    public void setCallEnable(boolean roamEnable, boolean callEnable, boolean recordEnable) {
        mRoamSong.setVisibility(roamEnable && callEnable ? View.VISIBLE : View.GONE);
        setRecordEnable(recordEnable);
    }

    /**
     * Hands the panel's requests to a ChatInputInterface; the typed text goes with the sends. The
     * display calls of ChatView do not reach a panel and do nothing here.
     */
    private static final class InputChatView implements ChatView {
        private final ChatInput input;
        private final ChatInputInterface chatInput;

        InputChatView(ChatInput input, ChatInputInterface chatInput) {
            this.input = input;
            this.chatInput = chatInput;
        }

        @Override
        public void sendText() {
            chatInput.sendText(input.getText().toString());
        }

        @Override
        public void sendText(Post post) {
            chatInput.sendText(post, input.getText().toString());
        }

        @Override
        public void sendVoice(long time, String path) {
            chatInput.sendVoice(time, path);
        }

        @Override
        public void sendImage() {
            chatInput.sendImage();
        }

        @Override
        public void shareSong() {
            chatInput.shareSong();
        }

        @Override
        public void sending() {
            chatInput.sending();
        }

        @Override
        public void showMessage(TIMMessage message) {
        }

        @Override
        public void showMessage(List<TIMMessage> messages) {
        }

        @Override
        public void showRevokeMessage(TIMMessageLocator locator) {
        }

        @Override
        public void clearAllMessage() {
        }

        @Override
        public void loadIfMessagesNull() {
        }

        @Override
        public void onSendMessageSuccess(TIMMessage message) {
        }

        @Override
        public void onSendMessageFail(int code, String desc, TIMMessage message) {
        }

        @Override
        public void onResending(TIMMessage message) {
        }

        @Override
        public void showDraft(TIMMessageDraft draft) {
        }

        @Override
        public void showLoading(boolean visible) {
        }

        @Override
        public void showToast(String text) {
        }
    }
}
