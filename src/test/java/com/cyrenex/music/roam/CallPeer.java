package com.cyrenex.music.roam;

import com.cyrenex.music.Idle;
import com.cyrenex.music.model.CallAudioMessage;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.PopTIMService;
import com.cyrenex.music.service.PreferenceUserService;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.model.CallModel;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.timchat.model.UserInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The other user's phone in a call: the signed-in user is logged into the IM as the splash screen
 * does it, the call signals this user sends are kept, and the other user's signals are handed in
 * through the IM stand-in.
 */
final class CallPeer implements TIMMessageListener {
    final List<CallModel> sent = new CopyOnWriteArrayList<>();

    /** Logs the signed-in user into the IM (SplashActivity.loginIm) and starts keeping the sent call signals. */
    static CallPeer imLogin() {
        User me = PreferenceUserService.INSTANCE.getLoginUser();
        UserInfo.getInstance().setId(me.identifier);
        UserInfo.getInstance().setUserSig(me.userSig);
        PopTIMService.getInstance().initIm();
        LoginBusiness.loginIm(me.identifier, me.userSig, null);
        CallPeer peer = new CallPeer();
        TIMManager.getInstance().addMessageListener(peer);
        return peer;
    }

    /** The first signal sent with the action, once it has gone out. */
    CallModel await(int action) {
        CallModel[] got = new CallModel[1];
        Idle.until(() -> {
            for (CallModel m : sent) if (m.action == action) got[0] = m;
            return got[0] != null;
        });
        return got[0];
    }

    /** A call the other user places to the invitee, for the given call page. */
    static CallModel invitation(int callPage, String inviteeIdentifier) {
        CallModel call = new CallModel();
        call.callId = UUID.randomUUID().toString();
        call.callType = CallModel.CALL_TYPE_AUDIO;
        call.callPage = callPage;
        call.invitedList = new ArrayList<>(List.of(inviteeIdentifier));
        return call;
    }

    /** The other user sends the call signal with the action. */
    static void signal(CallModel call, String fromIdentifier, int action) {
        CallModel m = (CallModel) call.clone();
        m.action = action;
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(new CallAudioMessage(m).toJsonString().getBytes(StandardCharsets.UTF_8));
        message.addElement(elem);
        TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, fromIdentifier, message);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            if (!msg.isSelf() || !(msg.getElement(0) instanceof TIMCustomElem)) continue;
            String json = new String(((TIMCustomElem) msg.getElement(0)).getData(), StandardCharsets.UTF_8);
            if (json.contains("\"userAction\":311")) sent.add(new Gson().fromJson(json, CallAudioMessage.class).actionParam);
        }
        return false;
    }
}
