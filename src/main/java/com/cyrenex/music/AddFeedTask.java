/*
 * Runnable that AudioMediaPlayer.playFeed posts to the main thread when the audio already playing
 * is requested again with a source; it passes the feed details to AudioFeedPlayService.play with
 * the last AudioFeeds argument false.
 */
package com.cyrenex.music;

import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.AudioFeeds;
import com.cyrenex.music.service.AudioFeedPlayService;

class AddFeedTask implements Runnable {
    final AudioFeed feed;
    final int feedType;
    final String source;
    final String extra;

    AddFeedTask(AudioFeed feed, int feedType, String source, String extra) {
        this.feed = feed;
        this.feedType = feedType;
        this.source = source;
        this.extra = extra;
    }

    public void run() {
        AudioFeedPlayService.getInstance().play(
                new AudioFeeds(feed, feedType, source, extra, false));
    }
}
