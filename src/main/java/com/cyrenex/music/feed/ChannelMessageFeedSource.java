/*
 * Wraps ChannelApi for a single channel whose id is fixed at construction. The paging calls
 * loadPage, loadPrevious and getMessages all send getChannelMessages with that id plus a limit and
 * a state cursor. The other methods come in pairs that issue the same ChannelApi call: sendText
 * and sendTextMessage, sendPicture and sendImageMessage, sendAudio and sendAudioMessage, report
 * and reportMessage, delete and removeMessage, and markRead and reportAudioPlayed. Only the paging
 * and report calls include channelId; the rest send just a key or message id. channelClient must
 * be set, by injection or FeedSourceMembersInjector, before any method runs.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ChannelMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ModelWrap;

import io.reactivex.Observable;

/**
 * Pages messages of one channel and exposes single-message calls.
 */
public class ChannelMessageFeedSource extends PageLoader<ChannelMessage> {
    /**
     * Package-private target of FeedSourceMembersInjector.injectChannelMessageChannelClient; every
     * method here calls through it.
     */
    ChannelApi channelClient;
    private String channelId;

    public ChannelMessageFeedSource(String channelId) {
        this.channelId = channelId;
        Dagger.INSTANCE.inject(this);
    }

    @Override
    public Observable<ContainerModelWrap<ChannelMessage>> loadPage(int limit, String state) {
        return channelClient.getChannelMessages(channelId, limit, state);
    }

    @Override
    public Observable<ContainerModelWrap<ChannelMessage>> loadPrevious(int limit, String state) {
        // Identical request to loadPage, so direction depends only on the limit and state passed.
        return channelClient.getChannelMessages(channelId, limit, state);
    }

    /**
     * Sends only the key; channelId is not part of this request.
     */
    public Observable<ModelWrap<ChannelMessage>> sendAudioMessage(String audioKey) {
        return channelClient.sendAudioMessage(audioKey);
    }

    public Observable<ModelWrap<ChannelMessage>> sendImageMessage(String imageKey) {
        return channelClient.sendImageMessage(imageKey);
    }

    public Observable<ModelWrap<ChannelMessage>> sendTextMessage(String text) {
        return channelClient.sendTextMessage(text);
    }

    public Observable<BaseModelWrap> reportMessage(String messageId, int type) {
        // Always reports to this source's own channel, whatever message is given.
        return channelClient.reportMessage(channelId, messageId, type);
    }

    public Observable<BaseModelWrap> removeMessage(String messageId) {
        return channelClient.removeMessage(messageId);
    }

    /**
     * Any result of the API call is discarded, so callers get no outcome from it.
     */
    public void reportAudioPlayed(String messageId) {
        channelClient.reportAudioPlayed(messageId);
    }

    /**
     * Alias for loadPage, so getMessages(20, s) issues getChannelMessages(channelId, 20, s).
     */
    public Observable<ContainerModelWrap<ChannelMessage>> getMessages(int count, String scrollId) {
        return loadPage(count, scrollId);
    }

    public Observable<ModelWrap<ChannelMessage>> sendText(String text) {
        return channelClient.sendTextMessage(text);
    }

    public Observable<ModelWrap<ChannelMessage>> sendPicture(String imageKey) {
        return channelClient.sendImageMessage(imageKey);
    }

    public Observable<ModelWrap<ChannelMessage>> sendAudio(String audioKey) {
        return channelClient.sendAudioMessage(audioKey);
    }

    /**
     * Makes the same reportAudioPlayed call as reportAudioPlayed(messageId) and does nothing else.
     */
    public void markRead(String messageId) {
        channelClient.reportAudioPlayed(messageId);
    }

    /**
     * Reports the message to the owner of this channel; a null messageId reports the channel.
     */
    public Observable<BaseModelWrap> report(String messageId, int reason) {
        // Identical to reportMessage, with reason passed in the type position.
        return channelClient.reportMessage(channelId, messageId, reason);
    }

    public Observable<BaseModelWrap> delete(String messageId) {
        return channelClient.removeMessage(messageId);
    }
}
