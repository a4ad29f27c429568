/*
 * Plays a queue of audio feeds through the shared media player and runs the mini floating player
 * around it. play() cancels any earlier queue, builds a presenter for the new one, and attaches
 * avatar, next-button and view callbacks to it; the feedsPresenter field is the state that all
 * callbacks share. Player completion and view removal both move on to the feed that getNext
 * returns. When no feed is left, or playback is stopped, the view is dismissed and the presenter
 * is cancelled and cleared. registerListener must be called before completion events reach this
 * service.
 */
package com.cyrenex.music.service;

import android.content.Context;
import android.media.MediaPlayer;

import com.cyrenex.common.floatview.PlayingCallback;
import com.cyrenex.common.floatview.PlayingFloatingViewManager;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.channel.ChannelActivity;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.model.AudioFeeds;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.AudioFeedsPresenter;

public class AudioFeedPlayService {

  /**
   * Volatile so the double-checked locking in getInstance hands a fully built instance to other
   * threads.
   */
  private static volatile AudioFeedPlayService instance;
  private AudioMediaPlayer player;
  /**
   * Current feed queue, or null when nothing is queued; it has package visibility so
   * AudioFeedAvatarListener can read it.
   */
  AudioFeedsPresenter feedsPresenter;

  private AudioFeedPlayService() {
    player = AudioMediaPlayer.getInstance();
  }

  public static AudioFeedPlayService getInstance() {
    if (instance == null) {
      synchronized (AudioFeedPlayService.class) {
        if (instance == null) {
          instance = new AudioFeedPlayService();
        }
      }
    }

    return instance;
  }

  /**
   * Pairs with registerListener; removing the same playerListener object stops completion events
   * from advancing the queue.
   */
  public void unregisterListener() {
    player.removePlaybackListener(playerListener);
  }

  public void registerListener() {
    player.addPlaybackListener(playerListener);
  }

  /**
   * Callbacks from the floating playing view; play() adds them, and they are removed when the
   * queue ends or playback stops.
   */
  private PlayingCallback playingViewListener = new PlayingCallback() {

    @Override
    public void onAttach() {
      player.stop();
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onStart() {
      Context context = PlayingFloatingViewManager.getInstance().getPlayingView().getActivityContext();
      if (feedsPresenter != null && context != null) {
        int feedType = feedsPresenter.feedPresenter.getActionPage();
        String feedId = feedsPresenter.feedPresenter.getActionParam();
        // Question feeds open a detail page for a post built from the action param, and channel
        // feeds open the owner's channel; any other page type does nothing.
        if (feedType == AudioFeedType.AudioQuestion.value) {
          Post post = new Post(feedId);
          AudioFeed audioFeed = feedsPresenter.feedPresenter.getAudioFeed();
          // Without a loaded feed, the post carries only its id.
          if(audioFeed != null){
            post.audio = audioFeed.audio;
            post.owner = audioFeed.owner;
            post.questionCategory = 2;
            post.postCategory = 11;
          }
          DetailActivity.startWithPost(context,post);
        }else if(feedType == AudioFeedType.ChannelAudio.value){
          ChannelActivity.start(context,feedsPresenter.feedPresenter.ownerPresenter.getUser());
        }
      }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRemove() {
      if (feedsPresenter != null) {
        AudioFeed next = feedsPresenter.getNext();
        if (next != null) {

          // Closing the view moves playback on to the feed that getNext returns; if there is none,
          // nothing plays.
          player.play(
              next.id,
              next.audio,
              next.actionPage);
        }
      }
    }
  };

  AudioMediaPlayer.PlaybackListener playerListener = new AudioMediaPlayer.PlaybackListener() {

    @Override
    public void onPrepare(MediaPlayer mp, String feedId) {
    }

    @Override
    public void onStart(MediaPlayer mp, String feedId) {
    }

    @Override
    public void onCompletion(MediaPlayer mp, String feedId, boolean releaseImmediately,
        boolean playStop) {
      // When releaseImmediately is set, play the next feed, or, if none remains, tear down the
      // view and the queue.
      if (releaseImmediately && feedsPresenter != null){
        AudioFeed next = feedsPresenter.getNext();
        if (next != null) {

          player.play(
              next.id,
              next.audio,
              next.actionPage);
        } else {
          if (PlayingFloatingViewManager.getInstance().getPlayingView() != null) {
            // The view listener is detached before dismissing, so later view callbacks no longer
            // act on this queue.
            PlayingFloatingViewManager.getInstance().getPlayingView().removeListener(playingViewListener);
            PlayingFloatingViewManager.getInstance().dismiss();
          }
          feedsPresenter.cancel();
          feedsPresenter = null;
        }
      }
      if (playStop) {
        if (PlayingFloatingViewManager.getInstance().getPlayingView() != null) {
          PlayingFloatingViewManager.getInstance().getPlayingView().removeListener(playingViewListener);
          PlayingFloatingViewManager.getInstance().dismiss();
        }
        // The first branch may already have cleared the presenter, hence the null check.
        if(feedsPresenter != null){
          feedsPresenter.cancel();
          feedsPresenter = null;
        }
      }

    }
  };

  public void play(AudioFeeds feeds) {
    // Any earlier queue is cancelled first, even when the new request only dismisses the view.
    if (feedsPresenter != null) {
      feedsPresenter.cancel();
      feedsPresenter = null;
    }
    if (feeds.play){
      PlayingFloatingViewManager.getInstance().show();
      feedsPresenter = new AudioFeedsPresenter(
          feeds.mAudioFeed,
          feeds.feedType,
          feeds.parentFeedId, feeds.feedId);
      // An Unknown feed type still gets a presenter, but load is not called.
      if (feeds.feedType != AudioFeedType.Unknown.value) {
        feedsPresenter.load();
      }

      if (PlayingFloatingViewManager.getInstance().getPlayingView() != null) {
        PlayingFloatingViewManager.getInstance().getPlayingView().setExpandWithFM(false);
        // The next button starts disabled and dimmed; later changes are left to the hasNext
        // listener registered below.
        PlayingFloatingViewManager.getInstance().getPlayingView().nextButton.setEnabled(false);
        PlayingFloatingViewManager.getInstance().getPlayingView().nextButton.setAlpha(0.5f);
      }
      // The avatar listener reads feedsPresenter from this service each time it fires, so it
      // follows whichever queue is current.
      feedsPresenter.feedPresenter.ownerPresenter.initializeAndAddPropertyChangeListener("avatar", new AudioFeedAvatarListener(this));
      feedsPresenter.addPropertyChangeListener("hasNext",new MiniPlayerNextButtonListener(this));
      if (PlayingFloatingViewManager.getInstance().getPlayingView() != null) {
        PlayingFloatingViewManager.getInstance().getPlayingView().addListener(playingViewListener);
      }
    }else {
      PlayingFloatingViewManager.getInstance().dismiss();
    }

  }
}
