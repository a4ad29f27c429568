// Stand-in for the Tencent IM SDK (com.tencent.imsdk, legacy TIM API; the served AAR needs native
// libraries and Tencent's IM servers). The IM's work is done in-process: login keeps the
// identity, each user's conversations and messages are held in memory, and every answer and event is
// handed over on the main thread, as the SDK does.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private static Handler mainHandler;

    private final Map<String, Map<String, TIMConversation>> conversationsByUser = new HashMap<>();
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private volatile String loginUser = "";
    private TIMUserConfig userConfig;
    private TIMOfflinePushSettings offlinePushSettings;
    private TIMOfflinePushToken offlinePushToken;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    /**
     * Keeps identifier as the logged-in user; the connection listener, the callback and the refresh
     * listener hear of it in that order. An empty identifier or userSig fails with 6017.
     */
    public void login(final String identifier, String userSig, final TIMCallBack cb) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (cb != null) {
                        cb.onError(6017, "invalid identifier or userSig");
                    }
                }
            });
            return;
        }
        loginUser = identifier;
        post(new Runnable() {
            @Override
            public void run() {
                TIMUserConfig config = userConfig;
                if (config != null && config.getConnectionListener() != null) {
                    config.getConnectionListener().onConnected();
                }
                if (cb != null) {
                    cb.onSuccess();
                }
                if (config != null && config.getRefreshListener() != null) {
                    config.getRefreshListener().onRefresh();
                }
            }
        });
    }

    public void logout(final TIMCallBack cb) {
        loginUser = "";
        post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onSuccess();
                }
            }
        });
    }

    /**
     * The logged-in user, or "" when nobody is logged in.
     */
    public String getLoginUser() {
        return loginUser;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, final TIMCallBack cb) {
        this.offlinePushToken = token;
        post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onSuccess();
                }
            }
        });
    }

    /**
     * The logged-in user's conversation with peer, made on first use.
     */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return getConversation(loginUser, type, peer);
    }

    /**
     * user's conversation with peer, made on first use.
     */
    TIMConversation getConversation(String user, TIMConversationType type, String peer) {
        synchronized (conversationsByUser) {
            Map<String, TIMConversation> conversations = conversationsByUser.get(user);
            if (conversations == null) {
                conversations = new LinkedHashMap<>();
                conversationsByUser.put(user, conversations);
            }
            String key = type + "/" + peer;
            TIMConversation conversation = conversations.get(key);
            if (conversation == null) {
                conversation = new TIMConversation(type, peer);
                conversations.put(key, conversation);
            }
            return conversation;
        }
    }

    public List<TIMConversation> getConversationList() {
        synchronized (conversationsByUser) {
            Map<String, TIMConversation> conversations = conversationsByUser.get(loginUser);
            return conversations == null ? Collections.<TIMConversation>emptyList()
                    : new ArrayList<>(conversations.values());
        }
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Stand-in only, in place of the IM server: hands msg from sender to the logged-in user. It is
     * stored unread in the conversation with sender, then the message listeners hear of it.
     */
    public void receiveMessage(TIMConversationType type, String sender, final TIMMessage msg) {
        getConversation(type, sender).receive(msg, sender);
        post(new Runnable() {
            @Override
            public void run() {
                notifyNewMessage(msg);
            }
        });
    }

    /**
     * Stand-in only, in place of the IM server's REST API that a backend sends through: msg from
     * sender reaches receiver as receiveMessage hands it over, when receiver is the logged-in user.
     */
    public void sendMessage(String sender, String receiver, TIMMessage msg) {
        if (receiver.equals(loginUser)) {
            receiveMessage(TIMConversationType.C2C, sender, msg);
        }
    }

    void notifyNewMessage(TIMMessage msg) {
        List<TIMMessage> msgs = new ArrayList<>();
        msgs.add(msg);
        for (TIMMessageListener listener : messageListeners) {
            if (listener.onNewMessages(msgs)) {
                break;
            }
        }
    }

    static synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    /**
     * Copies a held file to path, then answers: 6006 when there is nothing to copy or it fails.
     */
    static void copyFile(String from, String path, final TIMCallBack cb) {
        boolean copied = false;
        if (from != null && !from.isEmpty()) {
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(path)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                copied = true;
            } catch (IOException e) {
                copied = false;
            }
        }
        final boolean ok = copied;
        post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    cb.onSuccess();
                } else {
                    cb.onError(6006, "file not found");
                }
            }
        });
    }
}
