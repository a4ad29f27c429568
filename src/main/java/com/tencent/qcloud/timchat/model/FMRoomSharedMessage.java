/*
 * Shows a shared FM room invite as a chat bubble. After the revoke check and null checks, it
 * inflates the room card into the bubble and picks its text: the shared text, or a title built
 * from the room owner's name. It picks the background by direction and wires a tap that posts an
 * FMRoomEvent for received messages only. The summary uses the same shared text or a fixed
 * fallback.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.cyrenex.music.event.FMRoomEvent;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.ShareFMRoomMessage;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

import org.greenrobot.eventbus.EventBus;

public class FMRoomSharedMessage extends Message {
    ShareFMRoomMessage mShareFMRoomMessage;

    public FMRoomSharedMessage(TIMMessage message, ShareFMRoomMessage messageModel) {
        this.message = message;
        mShareFMRoomMessage = messageModel;
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);

        // A revoked message is fully handled by checkRevoke, so drawing stops.
        if (checkRevoke(viewHolder)) return;

        // Without a model or its actionParam there is nothing to show, so the row is hidden.
        if (mShareFMRoomMessage == null || mShareFMRoomMessage.actionParam == null) {
            viewHolder.rootView.setVisibility(View.GONE);
            return;
        }
        RelativeLayout bubble = getBubbleView(viewHolder);

        // Inflated without a root, then attached to the bubble below.
        View contentView = View.inflate(bubble.getContext(), R.layout.item_message_fm_room, null);
        View panel = contentView.findViewById(R.id.content);
        TextView textView = contentView.findViewById(butterknife.R.id.text);
        String text = mShareFMRoomMessage.actionParam.messageText;
        // Falls back to a title with the owner's name when messageText is empty; if owner is also
        // null the text stays as given.
        if (TextUtils.isEmpty(text) && mShareFMRoomMessage.actionParam.owner != null) {
            text = context.getString(R.string.title_room_share_message, mShareFMRoomMessage.actionParam.owner.name);
        }
        textView.setText(text);
        // Own messages use the right-side bubble background, received ones the left-side
        // background.
        if (message.isSelf()) {
            panel.setBackgroundResource(R.drawable.ic_bubble_message_by_me);
        } else {
            panel.setBackgroundResource(R.drawable.ic_bubble_message_from_you);
        }
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on one's own share do nothing; for others the room is posted on the default
                // EventBus with both flags true.
                if (!message.isSelf()) {
                    EventBus.getDefault().post(new FMRoomEvent(mShareFMRoomMessage.actionParam, true, true));
                }
            }
        });
        bubble.addView(contentView);

        // Status is drawn after the bubble content is attached.
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        if (mShareFMRoomMessage != null && mShareFMRoomMessage.actionParam != null && !TextUtils.isEmpty(mShareFMRoomMessage.actionParam.messageText)) {
            return mShareFMRoomMessage.actionParam.messageText;
        }

        // Used when there is no model, no actionParam or an empty messageText.
        return "[广播邀请]";
    }
}
