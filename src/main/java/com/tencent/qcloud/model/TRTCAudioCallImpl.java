package com.tencent.qcloud.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrenex.music.model.CallAudioMessage;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Singleton one-to-one voice call. Call signals are CallModel actions sent to the other user as IM
 * custom messages (CallAudioMessage, userAction 311); signals from the other user arrive through the
 * IM message listener or handleCallModel. No audio engine is linked, so the voice itself is not
 * carried; only the call's states and the mute flag are kept. An unanswered outgoing call ends
 * after TIME_OUT_MILLIS.
 */
public class TRTCAudioCallImpl implements ITRTCAudioCall, TIMMessageListener {
    private static final int TIME_OUT_MILLIS = 30 * 1000;
    private static TRTCAudioCallImpl instance;

    private final List<TRTCAudioCallListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    // The call being dialled, ringing or in progress, and the other user in it.
    private CallModel currentCall;
    private String peer;
    private boolean outgoing;
    private boolean accepted;
    private boolean mute;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (currentCall != null && outgoing && !accepted) {
                String userId = peer;
                send(userId, signal(CallModel.VIDEO_CALL_ACTION_SPONSOR_TIMEOUT));
                clear();
                for (TRTCAudioCallListener listener : listeners) {
                    listener.onNoResp(userId);
                }
            }
        }
    };

    private TRTCAudioCallImpl() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static synchronized TRTCAudioCallImpl getInstance(Context context) {
        if (instance == null) {
            instance = new TRTCAudioCallImpl();
        }
        // The one call object outlives a logout (the presenters keep it): asked for again, it
        // listens to the IM again.
        TIMManager.getInstance().addMessageListener(instance);
        return instance;
    }

    @Override
    public void addListener(TRTCAudioCallListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(TRTCAudioCallListener listener) {
        listeners.remove(listener);
    }

    public void c2cCall(String userId, int callPage) {
        c2cCall(userId, callPage, false);
    }

    /**
     * Invites userId; mute travels with the invitation for the callee's screen.
     */
    public void c2cCall(String userId, int callPage, boolean mute) {
        stopCall();
        CallModel model = new CallModel();
        model.version = TUIKitConstants.version;
        model.callId = UUID.randomUUID().toString();
        model.roomId = 1 + random.nextInt(Integer.MAX_VALUE - 1);
        model.callType = CallModel.CALL_TYPE_AUDIO;
        model.action = CallModel.VIDEO_CALL_ACTION_DIALING;
        model.invitedList = new ArrayList<>();
        model.invitedList.add(userId);
        model.callPage = callPage;
        model.mute = mute;
        currentCall = model;
        peer = userId;
        outgoing = true;
        accepted = false;
        send(userId, model);
        handler.postDelayed(timeout, TIME_OUT_MILLIS);
    }

    /**
     * Answers the ringing call; the caller is already in it, so listeners hear of the caller's entry.
     */
    @Override
    public void accept() {
        if (currentCall == null || outgoing || accepted) {
            return;
        }
        accepted = true;
        String userId = peer;
        send(userId, signal(CallModel.VIDEO_CALL_ACTION_ACCEPT));
        for (TRTCAudioCallListener listener : listeners) {
            listener.onUserEnter(userId);
        }
    }

    /**
     * Cancels a call being dialled, rejects a ringing one or leaves one in progress.
     */
    @Override
    public void hangup() {
        if (currentCall == null) {
            return;
        }
        int action = accepted ? CallModel.VIDEO_CALL_ACTION_HANGUP
                : (outgoing ? CallModel.VIDEO_CALL_ACTION_SPONSOR_CANCEL : CallModel.VIDEO_CALL_ACTION_REJECT);
        send(peer, signal(action));
        clear();
    }

    /**
     * Forgets the current call without telling the other user.
     */
    public void stopCall() {
        clear();
    }

    /**
     * Applies a signal from model.sender to the current call. An invitation while another call is on
     * is answered busy.
     */
    public void handleCallModel(CallModel model) {
        if (model == null) {
            return;
        }
        String sender = model.sender;
        if (model.action == CallModel.VIDEO_CALL_ACTION_DIALING) {
            if (currentCall != null && !isCurrent(model)) {
                CallModel busy = (CallModel) model.clone();
                busy.action = CallModel.VIDEO_CALL_ACTION_LINE_BUSY;
                send(sender, busy);
                return;
            }
            currentCall = model;
            peer = sender;
            outgoing = false;
            accepted = false;
            for (TRTCAudioCallListener listener : listeners) {
                listener.onInvited(sender, model.invitedList, false, model.callType, model);
            }
            return;
        }
        if (!isCurrent(model)) {
            return;
        }
        switch (model.action) {
            case CallModel.VIDEO_CALL_ACTION_ACCEPT:
                if (outgoing && !accepted) {
                    accepted = true;
                    handler.removeCallbacks(timeout);
                    for (TRTCAudioCallListener listener : listeners) {
                        listener.onUserEnter(sender);
                    }
                }
                break;
            case CallModel.VIDEO_CALL_ACTION_REJECT:
                clear();
                for (TRTCAudioCallListener listener : listeners) {
                    listener.onReject(sender);
                }
                break;
            case CallModel.VIDEO_CALL_ACTION_LINE_BUSY:
                clear();
                for (TRTCAudioCallListener listener : listeners) {
                    listener.onLineBusy(sender);
                }
                break;
            case CallModel.VIDEO_CALL_ACTION_SPONSOR_CANCEL:
                clear();
                for (TRTCAudioCallListener listener : listeners) {
                    listener.onCallingCancel();
                }
                break;
            case CallModel.VIDEO_CALL_ACTION_SPONSOR_TIMEOUT:
                clear();
                for (TRTCAudioCallListener listener : listeners) {
                    listener.onCallingTimeout();
                }
                break;
            case CallModel.VIDEO_CALL_ACTION_HANGUP:
                clear();
                for (TRTCAudioCallListener listener : listeners) {
                    listener.onUserLeave(sender);
                }
                for (TRTCAudioCallListener listener : listeners) {
                    listener.onCallEnd();
                }
                break;
            default:
                break;
        }
    }

    public boolean getIsMute() {
        return mute;
    }

    public void setMicMute(boolean isMute) {
        mute = isMute;
    }

    /**
     * The second argument changes nothing here: the callers tell the other user themselves.
     */
    public void setMicMute(boolean isMute, boolean notify) {
        setMicMute(isMute);
    }

    /**
     * Drops the current call and stops listening until the next getInstance.
     */
    public void logout(TIMCallBack callBack) {
        destroy();
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public void destroy() {
        clear();
        listeners.clear();
        TIMManager.getInstance().removeMessageListener(this);
    }

    /**
     * Takes call signals sent by other users; own messages and other custom messages are left to the
     * remaining listeners.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            if (msg.isSelf() || msg.getElementCount() == 0) {
                continue;
            }
            TIMElem elem = msg.getElement(0);
            if (!(elem instanceof TIMCustomElem)) {
                continue;
            }
            try {
                String json = new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8);
                if (new JSONObject(json).optInt("userAction") != 311) {
                    continue;
                }
                CallModel model = new Gson().fromJson(json, CallAudioMessage.class).actionParam;
                if (model != null) {
                    model.sender = msg.getSender();
                    model.timestamp = msg.timestamp();
                    handleCallModel(model);
                }
            } catch (Exception e) {
                // Not a call signal.
            }
        }
        return false;
    }

    private boolean isCurrent(CallModel model) {
        return currentCall != null && currentCall.callId != null && currentCall.callId.equals(model.callId);
    }

    private CallModel signal(int action) {
        CallModel model = (CallModel) currentCall.clone();
        model.action = action;
        return model;
    }

    private void send(String userId, CallModel model) {
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(new CallAudioMessage(model).toJsonString().getBytes(StandardCharsets.UTF_8));
        message.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId).sendMessage(message,
                new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        for (TRTCAudioCallListener listener : listeners) {
                            listener.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                    }
                });
    }

    private void clear() {
        handler.removeCallbacks(timeout);
        currentCall = null;
        peer = null;
        outgoing = false;
        accepted = false;
    }
}
