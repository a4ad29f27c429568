/*
 * Wraps one AudioFeed. It hands the feed's owner to the user presenter and its audio to slot 0 of
 * the audio presenter, then fires every property so bound getters are read again.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.record.presenter.AudioPresenter;

public class AudioFeedPresenter extends BasePresenter implements DataUpdatable{
    private AudioFeed feed;
    public AudioPresenter audioPresenter = new AudioPresenter();
    public UserPresenter userPresenter = new UserPresenter();
    // The services read the feed owner under this name; it is the same presenter.
    public UserPresenter ownerPresenter = userPresenter;

    public AudioFeedPresenter() {
    }

    /**
     * The feed must be non-null, since its owner and audio are read before any change fires.
     */
    public void setFeed(AudioFeed feed) {
        this.feed = feed;
        userPresenter.updateData(0,feed.owner);
        audioPresenter.setAudioAt(0,feed.audio);
        fireChangeAll();
    }

    public int getActionPage(){
        return feed.actionPage;
    }

    public String getActionParam(){
        return feed.actionParam;
    }

    public AudioFeed getAudioFeed() {
        return feed;
    }

    /**
     * The untyped data is cast to AudioFeed; an object of another type throws ClassCastException.
     */
    @Override
    public void updateData(int index, Object data) {
        this.setFeed((AudioFeed) data);
    }
}
