/*
 * Wraps an instant-messaging message whose first element is a custom element carrying a JSON
 * payload with "userAction" and "actionParam". Incoming messages are parsed once in the
 * constructor into a Type. Only a typing action that is not the end marker becomes TYPING, and
 * everything else is INVALID. The summary and chat view depend on that Type: typing messages draw
 * no bubble, and others show a fixed unsupported-type label. A second constructor builds an
 * outgoing typing-status message in the same JSON shape that parse reads.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息格式
 */
public class CustomMessage extends Message{

    private String TAG = CustomMessage.class.getSimpleName();
    protected String data;
    protected String desc;

    //自定义消息格式
    public static final int TYPE_SHARE_FM_ROOM = 307;

    public static final int TYPE_GOTO_PAGE = 201;
    public static final int TYPE_POST_LIKED = 100;
    public static final int TYPE_POST_LIKED_ECHO = 101;
    public static final int TYPE_LIKE_ECHO = 102;
    public static final int TYPE_SONG_LIKED = 103;
    public static final int TYPE_FOLLOWED = 104;
    public static final int TYPE_REPLY_POST = 105;
    public static final int TYPE_NEW_FEED = 106;
    public static final int TYPE_SYSTEM_IMAGE = 107;
    public static final int TYPE_POST_ECHO = 108;
    public static final int TYPE_POST_MESSAGING = 109;
    public static final int TYPE_NEW_CHANNEL_MESSAGE = 301;
    public static final int TYPE_NEW_EMAIL_MESSAGE = 302;
    public static final int TYPE_BROADCAST_CHANGED = 303;
    public static final int TYPE_ROAM_MESSAGE = 304;
	public static final int TYPE_POST_MESSAGE = 305;
    public static final int TYPE_TIPS_MESSAGE = 306;
    public static final int TYPE_NEW_MAIL_MESSAGE = 308;
    public static final int TYPE_ROBOT_MESSAGE = 309;
    public static final int TYPE_SONG = 310;

    public enum Type{
        TYPING, //对方正在输入
        INVALID,

    }
    /**
     * Set by parse for received messages or by setType. Read by getSummary and showMessage.
     */
    private Type type;
    // 检测到正在输入状态
    private final int TYPE_TYPING = 14;

    public CustomMessage(TIMMessage message){
        this.message = message;
        // The first element must be a TIMCustomElem, otherwise the cast throws.
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        desc = elem.getDesc();
        parse(elem.getData());
    }

    private void parse(byte[] data){
        // Starts as INVALID, so malformed JSON, a missing "userAction" or any other action value
        // leaves the message INVALID.
        type = Type.INVALID;
        try {
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            int action = jsonObject.getInt("userAction");
            if (action == TYPE_TYPING){
                type = Type.TYPING;
                this.data = jsonObject.getString("actionParam");
                // The end marker means the peer stopped typing, so it is downgraded to INVALID
                // instead of showing a typing state.
                if (this.data.equals("EIMAMSG_InputStatus_End")){
                    type = Type.INVALID;
                }
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "parse json error");
        }
    }

    @Override
    public String getSummary() {
        // Only typing messages expose the element description. All others get the fixed
        // unsupported-type text.
        if (type == Type.TYPING){
            return desc;
        }
        return "[不支持消息类型]";
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        // Returns before clearView, so a typing message leaves the holder's existing views as they
        // are.
        if (type == Type.TYPING){
            return;
        }
        clearView(viewHolder);
        // A revoked message is fully rendered by checkRevoke, so the placeholder is skipped.
        if (checkRevoke(viewHolder)) return;
        TextView textView = (TextView) View.inflate(context, R.layout.item_text_message, null);
        textView.setText("[不支持消息类型]");
        RelativeLayout rightPanel = getBubbleView(viewHolder);
        rightPanel.addView(textView);
        showStatus(viewHolder);
    }

    @Override
    public void save() {

    }

    /**
     * Only TYPING writes a JSON payload, with action 14 and the in-progress marker. Any other type
     * adds an element without JSON. This constructor does not set the type or desc fields.
     */
    public CustomMessage(Type type) {
        message = new TIMMessage();
        String dataStr = "";
        JSONObject jsonObject = new JSONObject();
        try {
            switch (type) {
                case TYPING:
                    jsonObject.put("userAction", TYPE_TYPING);
                    jsonObject.put("actionParam", "EIMAMSG_InputStatus_Ing");
                    dataStr = jsonObject.toString();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            Log.e(TAG, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(dataStr.getBytes());
        message.addElement(elem);
    }
}
