/*
 * Wraps an IM message that carries a CallModel and turns it into a centred tip line in the chat,
 * such as an invite, cancel, reject, timeout, hang-up or busy notice. The constructor stamps the
 * model with the message's time and sender. The text then depends on the pair (callPage, action):
 * two page groups share most wording but differ on hang-up and busy. Only audio calls are drawn,
 * and rows with no model or message are hidden.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.view.View;

import app.util.CommonUtils;

import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.model.CallModel;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;
import com.tencent.qcloud.timchat.utils.TimeUtil;

public class AudioCallMessage extends Message {
    /**
     * May be null; every reader checks it before use.
     */
    public CallModel callModel;
    public AudioCallMessage(TIMMessage message, CallModel item) {
        this.message = message;
        this.callModel = item;
        // Copies timestamp and sender into the model only when both objects exist; otherwise the
        // model keeps its own values.
        if(callModel != null && message!= null) {
            callModel.timestamp = message.timestamp();
            callModel.sender = message.getSender();
        }
    }

    /**
     * 获取消息摘要
     */
    @Override
    public String getSummary(){
        // Fixed summary regardless of call page or action.
        return "[连线邀请]";
    }
    /**
     * 获取离线推送时显示的文本
     */
    @Override
    public String getPushText() {
        // Default push text; of all actions, only a sponsor cancel on the listed pages replaces
        // it.
        String showText = "连线邀请";
        if(callModel != null) {
            switch (callModel.callPage) {
                case CallModel.DEST_ROAM_SONG:
                case CallModel.DEST_PLAY_TOGETHER:
                case CallModel.DEST_ROAM_SONG_INVITED:
                case CallModel.DEST_ROAM_SONG_AUTO_CALL:
                case CallModel.DEST_PLAY_TOGETHER_AUTO_CALL:
                    switch (callModel.action) {
                        case CallModel.VIDEO_CALL_ACTION_DIALING:
                            break;
                        case CallModel.VIDEO_CALL_ACTION_SPONSOR_CANCEL:
                            showText = "取消了连线";
                            break;
                        default:
                            break;
                    }
                // The inner switch has no trailing break, so control falls into this default,
                // which only leaves the outer switch.
                default:
                    break;
            }
        }
        return showText;
    }
    /**
     * Nothing is persisted for call messages.
     */
    @Override
    public void save(){

    }
    /**
     * 显示消息
     *
     * @param viewHolder 用于现实消息的ViewHolder
     * @param context    显示消息的上下文
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        // With no model or no message there is nothing to show, so the whole row is hidden.
        if(callModel == null || message== null) {
            viewHolder.rootView.setVisibility(View.GONE);
            return;
        }
        // Only CALL_TYPE_AUDIO produces text; any other call type hides the row in the else branch
        // below.
        if(callModel != null && callModel.callType == CallModel.CALL_TYPE_AUDIO) {
            String showText = "连线";
            // 页面1、3与页面2、4、5在动作5、6上显示的文案不同
            switch (callModel.callPage) {
                case CallModel.DEST_ROAM_SONG:
                case CallModel.DEST_ROAM_SONG_INVITED:
                    switch (callModel.action) {
                        case CallModel.VIDEO_CALL_ACTION_DIALING:
                            showText = "邀请连线";
                            break;
                        case CallModel.VIDEO_CALL_ACTION_SPONSOR_CANCEL:
                            showText = "取消了连线";
                            break;
                        case CallModel.VIDEO_CALL_ACTION_REJECT:
                            showText = "拒绝了连线";
                            break;
                        case CallModel.VIDEO_CALL_ACTION_SPONSOR_TIMEOUT:
                            showText = "连线无响应";
                            break;
                        case CallModel.VIDEO_CALL_ACTION_HANGUP:
                            showText = "结束连线";
                            break;
                        case CallModel.VIDEO_CALL_ACTION_LINE_BUSY:
                            showText = "邀请忙线";
                            break;
                        default:
                            break;
                    }
                    break;
                case CallModel.DEST_PLAY_TOGETHER:
                case CallModel.DEST_ROAM_SONG_AUTO_CALL:
                case CallModel.DEST_PLAY_TOGETHER_AUTO_CALL:
                    switch (callModel.action) {
                        case CallModel.VIDEO_CALL_ACTION_DIALING:
                            showText = "邀请连线";
                            break;
                        case CallModel.VIDEO_CALL_ACTION_SPONSOR_CANCEL:
                            showText = "取消了连线";
                            break;
                        case CallModel.VIDEO_CALL_ACTION_REJECT:
                            showText = "拒绝了连线";
                            break;
                        case CallModel.VIDEO_CALL_ACTION_SPONSOR_TIMEOUT:
                            showText = "连线无响应";
                            break;
                        case CallModel.VIDEO_CALL_ACTION_HANGUP:
                            // For the second page group a hang-up reports duration, e.g. "连线了"
                            // followed by formatDuration(duration); the first group just says
                            // "结束连线".
                            showText = CommonUtils.newBuilder("连线了")
                                    .append(CommonUtils.formatDuration(this.callModel.duration))
                                    .toString();
                            break;
                        case CallModel.VIDEO_CALL_ACTION_LINE_BUSY:
                            showText = "忙线中";
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

            // The call is drawn as a tip with both chat bubbles hidden, not as a sent or received
            // bubble.
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            // The time line is always given text but only shown when the inherited hasTime flag is
            // set.
            viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
            viewHolder.systemMessage.setText(TimeUtil.getChatTimeStr(message.timestamp()));
            viewHolder.tipsMessage.setVisibility(View.VISIBLE);
            viewHolder.tipsMessage.setText(showText);
        } else {
            viewHolder.rootView.setVisibility(View.GONE);
        }
    }

}
