/*
 * Chat message that shows a call invitation carried by a RoamCallModel, in a bubble whose title
 * and icon depend on the model's category. A tap on a received invitation sent within the last
 * three minutes posts a RoamCallEvent on the default EventBus, carrying the user and the category.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.model.RoamCallModel;
import com.cyrenex.music.event.RoamCallEvent;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

import org.greenrobot.eventbus.EventBus;

public class RoamSongMessage extends Message {

    /**
     * May be null; showMessage then treats the category as 0, which gives the three-minute kind.
     */
    private RoamCallModel mRoamCallModel;
    public RoamSongMessage(TIMMessage message, RoamCallModel model) {
        this.message = message;
        mRoamCallModel = model;
    }

    @Override
    public String getSummary() {
        return "[连线]";
    }

    @Override
    public String getPushText() {
        return "邀请你连线";
    }

    /**
     * An invitation has nothing to store, so the body is empty.
     */
    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context) {
        // The recycled holder is cleared first; when checkRevoke returns true the method stops, so
        // no invitation view is added.
        clearView(holder);
        if (checkRevoke(holder)) {
            return;
        }
        View rootView = View.inflate(context, R.layout.item_message_roam_song, null);
        ImageView iconView = rootView.findViewById(R.id.icon);
        View callView = rootView.findViewById(R.id.call_back);
        TextView textView = rootView.findViewById(R.id.text);
        TextView descTextView = rootView.findViewById(R.id.desc);
        boolean self = message.isSelf();
        // The call-back control is shown only on invitations received from the other side.
        callView.setVisibility(self?View.GONE:View.VISIBLE);

        int category = 0;
        if(mRoamCallModel!=null)
            category = mRoamCallModel.category;

        // Category 1 is the unlimited-time invitation; every other value, including the default 0,
        // gets the three-minute text and icon.
        if(category==1) {
            textView.setText("不限时连线邀请");
            iconView.setImageResource(R.drawable.ic_message_play_together);
        }
        else {
            iconView.setImageResource(R.drawable.ic_message_roam_song);
            textView.setText("三分钟连线邀请");
        }

        if(message.isSelf())
            descTextView.setText("由对方确认后发起");
        else
            descTextView.setText("由你回拔给对方");

        // Copied into a final local so the anonymous click listener can capture it.
        final int mode = category;
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(message.isSelf())
                    return;

                // the invitation is only valid for three minutes after it was sent
                if(System.currentTimeMillis() - message.timestamp()*1000L>180*1000L) {
                    ToastUtils.show(Application.getInstance(), "仅三分钟内有效");
                    return;
                }

                EventBus.getDefault().post(new RoamCallEvent(mUser, mode ));
            }
        });
        getBubbleView(holder).addView(rootView);
        showStatus(holder);
    }
}
