/*
 * Turns an incoming TIMMessage into the Message subclass that renders it, choosing by the type of
 * its first element. Image, sound and text elements map straight to their classes. Custom elements
 * are decoded from UTF-8 JSON and dispatched on the integer userAction field; in most branches
 * Gson parses the matching model, and its actionParam goes to the subclass. An exception while
 * decoding a custom element gives an InvalidateMessage, an unmatched userAction gives a plain
 * CustomMessage, and any other element type gives an InvalidateMessage.
 */
package com.tencent.qcloud.timchat.model;

import com.google.gson.Gson;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.model.AnchorStatusMessageModel;
import com.cyrenex.music.model.CallAudioMessage;
import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.model.ChatMessageModel;
import com.cyrenex.music.model.GoToCustomPage;
import com.cyrenex.music.model.GoToCustomPageModel;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.PictureMessageModel;
import com.cyrenex.music.model.PostCustomMessage;
import com.cyrenex.music.model.PostMessageModel;
import com.cyrenex.music.model.ResponsibleLikeMessage;
import com.cyrenex.music.model.RoamCallModel;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.model.RoamMessageModel;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.cyrenex.music.model.RoamSongAudioCallMessageModel;
import com.cyrenex.music.model.RoamSongCustomMessage;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.model.RobotMessageListModel;
import com.cyrenex.music.model.ShareFMRoomMessage;
import com.cyrenex.music.model.SharedSongMessage;
import com.cyrenex.music.model.TipsCustomMessage;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.model.CallModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 消息工厂类，通过TIMMessage获得一个消息实体
 */
public class MessageFactory {


    /**
     * The private constructor blocks instances; the class is used only through its static methods.
     */
    private MessageFactory() {

    }

    /**
     * Logs the raw JSON, parses it into ChatMessageModel and returns its actionParam. Any
     * exception is swallowed and null is returned. For example, Gson returns null for an empty
     * string, so reading actionParam throws, and the catch turns that into null.
     */
    public static ChatMessage fromJson(String json) {
        Logger.debug(EventBus.TAG, json);
        ChatMessageModel message;
        try {
            Gson gson = new Gson();
            message = gson.fromJson(json, ChatMessageModel.class);
            return message.actionParam;
        } catch (Exception e) {

        }
        return null;
    }

    public static Message getMessage(TIMMessage data) {
        // Only element 0 decides the subclass; any later elements are ignored here.
        switch (data.getElement(0).getType()) {
            case Image:
                //正常接收图片消息
                return new ImageMessage(data);
            case Custom:
                // The cast matches the Custom type checked by the case label.
                TIMCustomElem customElem = (TIMCustomElem) data.getElement(0);
                try {
                    byte[] elemData = customElem.getData();
                    String jsonMsg = new String(elemData, "UTF-8");
                    JSONObject jsonObject = new JSONObject(jsonMsg);
                    // org.json is used only to read userAction. getInt throws if the key is
                    // missing or not numeric, which goes to the outer catch and gives an
                    // InvalidateMessage. Each branch then reparses the full string with Gson or
                    // fromJson.
                    int userAction = jsonObject.getInt("userAction");

                    // The five post branches share PostCustomMessage.fromJson and differ only in
                    // the wrapper class they return.
                    if (userAction == CustomMessage.TYPE_POST_MESSAGING) {
                        PostCustomMessage messageModel = PostCustomMessage.fromJson(jsonMsg);
                        return new PostMessagedMessage(data, messageModel);
                    } else if (userAction == CustomMessage.TYPE_POST_ECHO) {
                        PostCustomMessage messageModel = PostCustomMessage.fromJson(jsonMsg);
                        return new PostEchoedMessage(data, messageModel);
                    } else if (userAction == CustomMessage.TYPE_REPLY_POST) {
                        PostCustomMessage messageModel = PostCustomMessage.fromJson(jsonMsg);
                        return new PostReplyMessage(data, messageModel);
                    } else if (userAction == CustomMessage.TYPE_POST_LIKED) {
                        PostCustomMessage messageModel = PostCustomMessage.fromJson(jsonMsg);
                        return new PostLikedMessage(data, messageModel);
                    }else if (userAction == CustomMessage.TYPE_POST_MESSAGE) {
                        PostCustomMessage messageModel = PostCustomMessage.fromJson(jsonMsg);
                        return new PostCollectMessage(data, messageModel);

                    } else if (userAction == CustomMessage.TYPE_NEW_CHANNEL_MESSAGE) {
                        // fromJson returns null on a parse failure instead of throwing, so
                        // RoamChannelNewMessage can receive null here. The same applies to the 314
                        // branch.
                        return new RoamChannelNewMessage(data, fromJson(jsonMsg));

                    } else if (userAction == CustomMessage.TYPE_FOLLOWED) {
                        return new FollowedSystemMessage(data);

                    } else if (userAction == CustomMessage.TYPE_LIKE_ECHO) {
                        return new EchoMessage(data);

                    } else if (userAction == CustomMessage.TYPE_NEW_FEED) {
                        //其他人的动态通知

                        Gson gson = new Gson();
                        PostMessageModel message = gson.fromJson(jsonMsg, PostMessageModel.class);

                        return new NewPostMessage(data, message);

                    } else if (userAction == CustomMessage.TYPE_SYSTEM_IMAGE) {
                        //系统推图片消息通知
                        Gson gson = new Gson();
                        PictureMessageModel messageModel = gson.fromJson(jsonMsg, PictureMessageModel.class);
                        // If the JSON has no actionParam, a null Picture is passed on.
                        Picture pictureMessage = messageModel.actionParam;

                        return new SystemImageMessage(data, pictureMessage);

                    } else if (userAction == CustomMessage.TYPE_BROADCAST_CHANGED) {
                        //主播开播结束消息
                        Gson gson = new Gson();
                        AnchorStatusMessageModel messageModel = gson.fromJson(jsonMsg, AnchorStatusMessageModel.class);

                        return new BroadcastStatusChangedMessage(data, messageModel);

                    } else if (userAction == 311) {
                        //音频电话
                        Gson gson = new Gson();
                        CallAudioMessage messageModel = gson.fromJson(jsonMsg, CallAudioMessage.class);
                        CallModel callModel = messageModel.actionParam;

                        return new AudioCallMessage(data, callModel);

                    } else if (userAction == 312) {
                        Logger.debug("RoamNewCustomMessage", jsonMsg);

                        Gson gson = new Gson();
                        RoamSongAudioCallMessageModel messageModel = gson.fromJson(jsonMsg, RoamSongAudioCallMessageModel.class);
                        RoamSongAudioCallMessage roamSongAudioCallMessage = messageModel.actionParam;

                        return new RoamSongCallMessage(data, roamSongAudioCallMessage);

                    } else if (userAction == 313) {
                        Logger.debug("RoamNewCustomMessage", jsonMsg);
                        RoamCallModel roamCallModel;
                        // The inner try makes a parse failure fall back to RoamCallModel(0), so
                        // this type still returns a RoamSongMessage instead of an
                        // InvalidateMessage.
                        try {
                            Gson gson = new Gson();
                            RoamSongCustomMessage roamCustomMessage = gson.fromJson(jsonMsg, RoamSongCustomMessage.class);
                            roamCallModel = roamCustomMessage.actionParam;
                        } catch (Exception e) {
                            roamCallModel = new RoamCallModel(0);
                        }

                        return new RoamSongMessage(data, roamCallModel);

                    } else if (userAction == 314) {
                        ChatMessage message = fromJson(jsonMsg);

                        return new RoamChannelNewMessage(data, message);

                    } else if (userAction == CustomMessage.TYPE_ROAM_MESSAGE) {
                        //漫游提示
                        Logger.debug("RoamNewCustomMessage", jsonMsg);

                        Gson gson = new Gson();
                        RoamMessageModel messageModel = gson.fromJson(jsonMsg, RoamMessageModel.class);
                        RoamMessage roamMessage = messageModel.actionParam;

                        return new RoamNewMessage(data, roamMessage);

                    } else if (userAction == CustomMessage.TYPE_SHARE_FM_ROOM) {
                        Gson gson = new Gson();
                        ShareFMRoomMessage roomMessage = gson.fromJson(jsonMsg, ShareFMRoomMessage.class);

                        return new FMRoomSharedMessage(data, roomMessage);

                    } else if (userAction == CustomMessage.TYPE_SONG) {
                        Gson gson = new Gson();
                        SharedSongMessage roomMessage = gson.fromJson(jsonMsg, SharedSongMessage.class);

                        return new SongSharedMessage(data, roomMessage);
                    } else if (userAction == CustomMessage.TYPE_NEW_MAIL_MESSAGE) {
                        // Both new-mail userAction types map to the same display-less
                        // MailGroupNewMessage.
                        return new MailGroupNewMessage(data);

                    } else if (userAction == CustomMessage.TYPE_NEW_EMAIL_MESSAGE) {
                        return new MailGroupNewMessage(data);

                    } else if (userAction == CustomMessage.TYPE_SONG_LIKED) {
                        //红心
                        ResponsibleLikeMessage responsibleLikeMessage;
                        // A Gson failure falls back to a model with fixed liked-song text instead
                        // of an InvalidateMessage.
                        try {
                            Gson gson = new Gson();
                            responsibleLikeMessage = gson.fromJson(jsonMsg, ResponsibleLikeMessage.class);
                        } catch (Exception e) {
                            responsibleLikeMessage = new ResponsibleLikeMessage("我喜欢了你的歌曲");
                        }

                        return new ResponsibleLikedMessage(data, responsibleLikeMessage);

                    } else if (userAction == CustomMessage.TYPE_GOTO_PAGE) {
                        // Every exact ,"params":{} substring is removed before Gson parses the
                        // payload. For example,
                        // {"userAction":N,"actionParam":{"pageId":1,"params":{}}} becomes
                        // {"userAction":N,"actionParam":{"pageId":1}}. If params is the first key
                        // with no comma before it, the contains check passes but replace changes
                        // nothing.
                        if (jsonMsg.contains("\"params\":{}")) {
                            jsonMsg = jsonMsg.replace(",\"params\":{}", "");
                        }

                        Gson gson = new Gson();
                        GoToCustomPageModel message = gson.fromJson(jsonMsg, GoToCustomPageModel.class);
                        // A missing actionParam gives a null payload, which GoToCustomPageMessage
                        // handles by hiding its row.
                        GoToCustomPage gotoCustomPage = message.actionParam;

                        return new GoToCustomPageMessage(data, gotoCustomPage);

                    } else if (userAction == CustomMessage.TYPE_TIPS_MESSAGE) {
                        Gson gson = new Gson();
                        TipsCustomMessage tipsCustomMessage = gson.fromJson(jsonMsg, TipsCustomMessage.class);

                        return new TipsMessage(data, tipsCustomMessage);

                    } else if (userAction == CustomMessage.TYPE_ROBOT_MESSAGE) {
                        Gson gson = new Gson();
                        RobotMessageListModel robotMessageList = gson.fromJson(jsonMsg, RobotMessageListModel.class);
                        List<RobotMessage> robotMessages = robotMessageList.actionParam;

                        return new RobotPushMessage(data, robotMessages);
                    }

                } catch (Exception e) {
                    // Only a fixed text is logged, not the payload or the exception.
                    Logger.error(EventBus.TAG, "parse json error");
                    return new InvalidateMessage(data);
                }
                // Reached when the JSON parsed but userAction matched no branch.
                return new CustomMessage(data);
            case Sound:
                return new VoiceMessage(data);
            case Text:
                return new TextMessage(data);
            // Any other element type is shown as unsupported.
            default:
                return new InvalidateMessage(data);
        }
    }
}
