/*
 * Runnable that AudioMediaPlayer.playFeed posts to the main thread when a different audio starts
 * with a source; it matches AddFeedTask except that AudioFeeds is built with its last argument
 * true.
 */
package com.cyrenex.music;

import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.AudioFeeds;
import com.cyrenex.music.service.AudioFeedPlayService;

class AddFeedWithFlagTask implements Runnable {
    final AudioFeed feed;
    final int feedType;
    final String source;
    final String extra;

    AddFeedWithFlagTask(AudioFeed feed, int feedType, String source, String extra) {
        this.feed = feed;
        this.feedType = feedType;
        this.source = source;
        this.extra = extra;
    }

    public void run() {
        AudioFeedPlayService.getInstance().play(new AudioFeeds(feed, feedType, source, extra, true));
    }
}
