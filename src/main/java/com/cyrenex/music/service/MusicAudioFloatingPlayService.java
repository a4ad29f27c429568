/*
 * Plays a feed's audio through the music service and keeps a music floating view in step with it,
 * switching itself on and off as a StateNotifier observer. play() either stops the feed that is
 * already playing, or replaces the presenter, loads it and starts playback once the presenter
 * reports "refreshed". update() shows and refreshes the view while a presenter exists and the
 * notifier is in state three; otherwise it dismisses the view and detaches the player listener.
 * View and player callbacks move on to the feed that getNext returns. Stopping from the view hands
 * the current audio and its music to the recommended-anchor presenter as a two-song list.
 */
package com.cyrenex.music.service;

import android.content.Context;
import android.text.TextUtils;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.floatview.MusicFloatingViewManager;
import com.cyrenex.common.floatview.PlayingCallback;
import com.cyrenex.common.floatview.PlayingFloatingView;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.event.AudioPlayRequest;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.AudioSongFeedsPresenter;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

public class MusicAudioFloatingPlayService implements Observer {

  private static volatile MusicAudioFloatingPlayService instance;
  /**
   * Current feed queue shared by all callbacks; null before the first play and after the playing
   * feed is stopped again.
   */
  AudioSongFeedsPresenter presenter;
  /**
   * Filled by the Dagger injection in the constructor, so it is set before any callback can run.
   */
  @Inject
  MusicServiceManager player;

  private MusicAudioFloatingPlayService() {
    Dagger.INSTANCE.injectMusicAudioFloatingPlayService(this);
  }

  public static MusicAudioFloatingPlayService getInstance() {
    if (instance == null) {
      synchronized (MusicAudioFloatingPlayService.class) {
        if (instance == null) {
          instance = new MusicAudioFloatingPlayService();
        }
      }
    }
    return instance;
  }

  private PlayingCallback playingViewListener = new PlayingCallback() {

    @Override
    public void onAttach() {
      // In state three, attaching the view releases the music service.
      if (StateNotifier.getInstance().isStateThree()) {
        player.releaseService();
      }
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onStart() {
      // Ignored unless the player is playing; a start then opens the current feed as a detail
      // post.
      if (!player.isPlaying()) {
        return;
      }
      Context context = MusicFloatingViewManager.getInstance().getPlayingView().getActivityContext();
      if (presenter != null && context != null) {
        AudioFeed audio = presenter.feedPresenter.getAudioFeed();
        if (audio == null) {
          return;
        }
        Post post = new Post(audio.actionParam);
        post.audio = audio.audio;
        post.owner = audio.owner;
        post.postCategory = 12;
        DetailActivity.startWithPost(context, post);
      }
    }

    @Override
    public void onStop() {
      if (!player.isPlaying()) {
        return;
      }
      // Stopping from the view dismisses it first, then hands the audio to the anchor presenter
      // when the audio has music.
      MusicFloatingViewManager.getInstance().dismiss();

      if (presenter != null) {
        AudioFeed audio = presenter.feedPresenter.getAudioFeed();
        if (audio != null && audio.audio != null && audio.audio.music != null) {
          User user = audio.owner;
          // Builds the anchor playlist: first the recorded audio, named by its title or else by
          // its music's name, then the music itself.
          ArrayList<Song> songs = new ArrayList<>();
          Audio audioProps = audio.audio;
          if (audioProps != null) {
            Song song = new Song();
            song.musicCategory = 2;
            song.audioSignal = audioProps;
            if (!TextUtils.isEmpty(audioProps.title)) {
              song.name = audioProps.title;
            } else {
              if (audioProps.music != null) {
                Song music = audioProps.music;
                song.name = music.name;
              }
            }
            songs.add(song);
            Song music = audioProps.music;
            // With the audio starting at 30000 ms into the music and lasting 15000 ms, the music
            // resumes at 45000 ms; the value is written onto the feed's own music object.
            if (music != null) {
              // the music continues right after the recorded audio part
              music.songStartPlayingPosition =
                  audioProps.startPositionInMusicTimeMillis + audioProps.durationTimeMillis;
              music.musicCategory = 1;
            }
            if (audioProps.music != null) {
              songs.add(audioProps.music);
            }
          }

          Anchor anchor = new Anchor(user, songs);
          // The holder takes only the owner, while the recommend presenter takes the full anchor
          // with its songs and then reloads.
          AnchorHolder.getInstance().setAnchor(audio.owner);
          RecommendAnchorPresenter.getInstance().applyAnchor(anchor);
          RecommendAnchorPresenter.getInstance().reloadAnchor();
          return;
        }
        // Reached when there is no feed, no audio or no music to hand over; the FM button is then
        // disabled and dimmed.
        MusicFloatingViewManager.getInstance().getPlayingView().fmButton.setEnabled(false);
        MusicFloatingViewManager.getInstance().getPlayingView().fmButton.setAlpha(0.5f);
      }
    }

    @Override
    public void onRemove() {
      if (presenter != null) {
        AudioFeed audio = presenter.getNext();
        if (audio != null) {
          // Each play call passes a one-element list built by an anonymous ArrayList subclass,
          // start index 0 and the same fixed source value as the other play calls.
          player.playSongsForUserWithSource(
              audio.owner, new ArrayList<SongInfo>() {
                {
                  add(audio.audio.toSongInfo());
                }
              }, 0, 4);
          // FM is offered only for another user's feed whose audio has music.
          boolean canFM = (!presenter.feedPresenter.ownerPresenter.getIsMine()
              && audio.audio.music != null);
          MusicFloatingViewManager.getInstance().getPlayingView().fmButton.setEnabled(canFM);
          MusicFloatingViewManager.getInstance().getPlayingView().fmButton.setAlpha(canFM ? 1 : 0.5f);
        }
      }
    }
  };

  private SimplePlayerEventListener playerEventListener = new SimplePlayerEventListener() {

    @Override
    public void onMusicSwitch(SongInfo songInfo) {
      super.onMusicSwitch(songInfo);
    }

    @Override
    public void onPlayerStart() {
    }

    @Override
    public void onPlayerStop() {
      // Auto-advance runs only while a presenter exists and the notifier is in state three.
      if (presenter == null || !StateNotifier.getInstance().isStateThree()) {
        return;
      }
      AudioFeed next = presenter.getNext();
      if (next == null) {
        // With no next feed left, the music service is released.
        player.releaseService();
      } else {
        player.playSongsForUserWithSource(
            next.owner, new ArrayList<SongInfo>() {
              {
                add(next.audio.toSongInfo());
              }
            }, 0, 4);
        boolean canFM = (!presenter.feedPresenter.ownerPresenter.getIsMine()
            && next.audio.music != null);
        PlayingFloatingView playingFloatingView =
            MusicFloatingViewManager.getInstance().getPlayingView();
        // Unlike onRemove, this path checks that the view exists before updating the FM button.
        if (playingFloatingView != null) {
          playingFloatingView.fmButton.setEnabled(canFM);
          playingFloatingView.fmButton.setAlpha(canFM ? 1 : 0.5f);
        }
      }
    }
  };

  /**
   * Creates the floating view and attaches the view listener only when no view exists, while the
   * player listener is added on every call; it then syncs the avatar and FM button with the
   * current presenter.
   */
  final void refreshFloatingView() {
    if (MusicFloatingViewManager.getInstance().getPlayingView() == null) {
      MusicFloatingViewManager.getInstance().show();
      MusicFloatingViewManager.getInstance().getPlayingView().setExpandWithFM(false);
      MusicFloatingViewManager.getInstance().getPlayingView().addListener(playingViewListener);
    }
    player.addPlayerEventListener(playerEventListener);

    // Read once into a local variable so the checks and uses below all see the same presenter.
    AudioSongFeedsPresenter presenter = this.presenter;
    if (presenter != null) {
      String avatar = presenter.feedPresenter.ownerPresenter.getAvatar();
      if (TextUtils.isEmpty(avatar)) {
        MusicFloatingViewManager.getInstance().getPlayingView().avatar.setImageResource(
            R.drawable.ic_avatar_null);
      } else {
        MusicFloatingViewManager.getInstance().getPlayingView().avatar.setImageURI(avatar);
      }
      // FM stays off until the presenter holds a loaded feed with audio.
      AudioFeed feed = presenter.feedPresenter.getAudioFeed();
      boolean canFM = (!presenter.feedPresenter.ownerPresenter.getIsMine()
          && feed != null && feed.audio.music != null);
      MusicFloatingViewManager.getInstance().getPlayingView().fmButton.setEnabled(canFM);
      MusicFloatingViewManager.getInstance().getPlayingView().fmButton.setAlpha(canFM ? 1 : 0.5f);
    }
  }

  public void registerObserver() {
    StateNotifier.getInstance().addObserver(this);
  }

  public void unregisterObserver() {
    StateNotifier.getInstance().deleteObserver(this);
  }

  @Override
  public void update(Observable o, Object arg) {
    // The view stays only while there is a queue and state three holds; any other notifier change
    // tears it down.
    if (presenter != null && StateNotifier.getInstance().isStateThree()) {
      refreshFloatingView();
      return;
    }

    if (MusicFloatingViewManager.getInstance().getPlayingView() != null) {
      MusicFloatingViewManager.getInstance().dismiss();
      MusicFloatingViewManager.getInstance().getPlayingView().removeListener(playingViewListener);
    }
    // Removed even when no view exists, so player stop events no longer advance the queue.
    player.removePlayerEventListener(playerEventListener);
  }

  public void play(AudioPlayRequest audioPlayRequest) {
    // A second request for the feed already playing acts as a stop; it applies only when the
    // playing song id matches the current feed's audio id and the requested feed id matches that
    // feed.
    if (player.isPlaying() && presenter != null) {
      SongInfo currPlayingMusic = player.getCurrPlayingMusic();
      AudioFeed currentPlayingFeed = presenter.feedPresenter.getAudioFeed();
      if (currPlayingMusic != null && currentPlayingFeed != null &&
          currentPlayingFeed.audio.id.equals(currPlayingMusic.getSongId())) {
        if (audioPlayRequest.feedId.equals(currentPlayingFeed.id)) {
          // the requested feed is already playing: stop it
          MusicFloatingViewManager.getInstance().dismiss();
          MusicServiceManager.getInstance().releaseService();
          presenter = null;
          return;
        }
      }
    }

    // Otherwise the old presenter is cancelled and replaced, and playback for the new one waits
    // for its "refreshed" event.
    if (presenter != null) {
      presenter.cancel();
    }
    presenter = new AudioSongFeedsPresenter(
        audioPlayRequest.feedType,
        audioPlayRequest.parentFeedId,
        audioPlayRequest.feedId);
    presenter.load();

    if (MusicFloatingViewManager.getInstance().getPlayingView() != null) {
      MusicFloatingViewManager.getInstance().getPlayingView().nextButton.setEnabled(false);
      MusicFloatingViewManager.getInstance().getPlayingView().nextButton.setAlpha(0.5f);
    }

    // Fires after loading; when the presenter is not empty and has a current feed, it plays that
    // feed and refreshes the view.
    presenter.addPropertyChangeListener("refreshed", new PropertyListener() {
      @Override
      public void propertyChanged() {
        if (!presenter.isEmpty()) {
          AudioFeed feed = presenter.feedPresenter.getAudioFeed();
          if (feed != null) {
            player.playSongsForUserWithSource(
                feed.owner, new ArrayList<SongInfo>() {
                  {
                    add(feed.audio.toSongInfo());
                  }
                }, 0, 4);
            refreshFloatingView();
          }
        }
      }
    });
    presenter.feedPresenter.ownerPresenter.initializeAndAddPropertyChangeListener("avatar",
        new AvatarUpdateListener(this));
    presenter.addPropertyChangeListener("hasNext",
        new FloatViewNextButtonListener(this));
  }
}
