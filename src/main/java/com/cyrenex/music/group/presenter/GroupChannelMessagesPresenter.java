/*
 * Holds one group channel's chat messages as a list and sends new ones, showing a local copy
 * before the server answers. Pages come from a GroupMessageLoader keyed by the channel id, one
 * request at a time. Messages pushed as ModelHolder events on the EventBus are appended when they
 * belong to this channel. Text and image sends pass a per-channel rate check, add the message to
 * the list and fire "selection" so the view can jump to getSelection(). Each result goes to
 * SendResultConsumer or SendFailConsumer. release() undoes the bus registration made here and
 * calls quitGroup.
 */
package com.cyrenex.music.group.presenter;

import android.text.TextUtils;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.chat.GroupMessageLoader;
import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.GroupChannel;
import com.cyrenex.music.model.SendStatus;
import com.cyrenex.music.presenter.PicGroupMessageSendPresenter;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.wrap.ModelHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupChannelMessagesPresenter extends ListPresenter<ChatMessage> {
    GroupMessageLoader messageRepository;

    private long lastSendTime;
    private GroupChannel channel;
    private UserService userService;

    public GroupChannelMessagesPresenter(GroupChannel channel) {
        messageRepository = new GroupMessageLoader(channel.id);
        userService = messageRepository.userService;
        this.channel = channel;
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public String[] getFeedItemTypes() {
        return ChatMessage.ITEM_TYPE;
    }

    @Override
    protected int getLoadCountOnce() {
        return 30;
    }

    /**
     * Index of the last message, or -1 for an empty list.
     */
    public int getSelection() {
        return size() - 1;
    }

    @Override
    public void load() {
        // Both directions pass reset false, but an empty scroll id still makes loadMessages
        // replace the whole list.
        loadMessages(false, mAfterScrollId);
    }

    @Override
    public void loadBefore() {
        loadMessages(false, mBeforeScrollId);
    }

    public void sendImage(String uri) {
        if (!checkSendFrequency()) {
            return;
        }

        sendPicMessage(null, uri, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModelHolder modelHolder) {
        if (channel == null
                || modelHolder.model == null
                 || !channel.id.equals(modelHolder.model.channelId))
            return;
        // A message whose id is already listed is not added again.
        if (-1 != indexOfByItemId(modelHolder.model.id))
            return;
        add(modelHolder.model);
        firePropertyChange("selection");
    }

    @Override
    public void refresh() {
        loadMessages(true, null);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
        messageRepository.quitGroup();
    }

    public void resend(ChatMessage message) {
        if (message == null) return;
        message.status = SendStatus.Sending;
        fireItemChanged(indexOfByItemId(message.id));

        if (message.category == ChatMessage.textCategory) {
            sendTextMessage(message, message.text);
        } else if (message.category == ChatMessage.imageCategory) {
            if (CommonUtils.isEmpty(message.imageList)) return;
            if (message.imageList.get(0).key != null) {
                sendImageMessage(message, message.imageList.get(0).key);
            } else if (!TextUtils.isEmpty(message.imageList.get(0).url)) {
                String imagePath = message.imageList.get(0).url;
                sendPicMessage(message, imagePath.startsWith("file://") ? imagePath.replace("file://", "") : imagePath, null);
            }
        }
    }

    public void sendImageMessage(final ChatMessage message, final String key) {
        if (key != null) {
            messageRepository.sendImageMessage(key).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SendResultConsumer(this, message), new SendFailConsumer(this, message));
        }
    }

    public void sendText(String text) {
        if (!checkSendFrequency()) {
            return;
        }
        sendTextMessage(null, text);
    }

    /**
     * Only one page load runs at a time. A reset or a missing scroll id replaces the list and
     * fires "selection", and any other page goes to onHeaderAppend. A non-zero code stores the
     * code and message as the error.
     */
    private void loadMessages(final boolean reset, final String scrollId) {
        if (getLoading()) {
            return;
        }

        setLoading(true);
        messageRepository.loadPage(getLoadCountOnce(), scrollId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ContainerModelWrap<ChatMessage>>() {
                    @Override
                    public void accept(ContainerModelWrap<ChatMessage> wrap) throws Exception {
                        setLoading(false);

                        if (wrap.code == 0) {
                            if (reset || TextUtils.isEmpty(scrollId)) {
                                set(wrap.container);
                                firePropertyChange("selection");
                            } else {
                                onHeaderAppend(wrap.container);
                            }
                        } else {
                            setErrorCode(wrap.code);
                            setError(wrap.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failure always shows a toast but sets the error only when the list is
                        // empty, so loaded messages stay on screen.
                        setLoading(false);
                        ToastUtils.show(Application.getInstance(), e);
                        if (isEmpty()) {
                            setError(e.getMessage());
                        }
                        Logger.errorWithCause("ChannelMessagesPresenter", "", e);
                    }
                });
    }

    /**
     * 发送频率限制
     **/
    private boolean checkSendFrequency() {
        // Only accepted sends move lastSendTime. With messageInterval 3000 and a send at 10000 ms,
        // a try at 12000 gives 2000, which is not above 3000, so it is refused. A try at 13001
        // passes.
        if (System.currentTimeMillis() - lastSendTime > channel.messageInterval) {
            lastSendTime = System.currentTimeMillis();
            return true;
        } else {
            ToastUtils.show(Application.getInstance(), "发送频繁，请稍后操作");
            return false;
        }
    }

    /**
     * Every caller passes key null, so a resend always re-stages the uri. For a new message, the
     * sender builds it from the uri and it is listed before the upload.
     */
    private void sendPicMessage(ChatMessage message, String uri, String key) {
        final PicGroupMessageSendPresenter sender = new PicGroupMessageSendPresenter(message, userService.getLoginUser());
        if (message == null) {
            sender.updateData(0, uri);
            ChatMessage msg = sender.getMessage();
            if (msg != null) {
                add(msg);
                firePropertyChange("selection");
            }
        } else {
            if (TextUtils.isEmpty(key)) {
                sender.updateData(0, uri);
            }
        }

        // Listeners are attached before compress() so no change it fires is missed.
        sender.addPropertyChangeListener("key", new PropertyListener() {
            @Override
            public void propertyChanged() {
                ChatMessage msg = sender.getMessage();
                String key = sender.getKey();
                // Storing the key on the first image lets a later resend take the key branch and
                // skip the upload.
                msg.imageList.get(0).key = key;
                sendImageMessage(msg, key);
            }
        });
        sender.addPropertyChangeListener("error", new PropertyListener() {
            @Override
            public void propertyChanged() {

                ChatMessage message = sender.getMessage();
                if (message != null) {
                    int index = indexOfByItemId(message.id);
                    fireItemChanged(index);
                }
            }
        });
        sender.compress();
    }

    private void sendTextMessage(ChatMessage message, String text) {
        // A new text message is listed and selected before the request, so the user sees it while
        // it is sent.
        if (message == null) {
            message = new ChatMessage(text, userService.getLoginUser());
            add(message);
            firePropertyChange("selection");
        }
        messageRepository.sendTextMessage(text).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendResultConsumer(this, message), new SendFailConsumer(this, message));
    }
}
