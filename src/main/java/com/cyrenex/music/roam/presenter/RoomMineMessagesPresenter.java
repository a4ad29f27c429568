/*
 * Drives the user's own side of a room. enterRoom stores the room and active flag, attaches a
 * player listener that shares songs as they start and sends a stop notice on pause or stop, loads
 * the login user and clears text. checkRoamStatus, allowed only while listening is on (resume sets
 * it; pause and stopListening clear it), fetches the chat config at most every 15 seconds and
 * starts the room's FM content when the status is the default. sayHi, sendText and sendAudio send
 * content through roamApi, fill the matching message slot and report results to action listeners
 * as "hi", "text" or "audio".
 */
package com.cyrenex.music.roam.presenter;

import android.text.TextUtils;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.ActionListener;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RoamChatConfig;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.StarResult;
import com.cyrenex.music.presenter.RoamAudioUploadPresenter;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.PopTIMService;
import com.cyrenex.music.service.UserService;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class RoomMineMessagesPresenter extends ObservableItemList<RoamMessage> {
  private FMRoom room;
  /**
   * Starts at 0, so the first check passes the 15-second gate at once.
   */
  private long lastConfigTime = 0;
  private boolean listening = false;
  /**
   * Set only by enterRoom; while false, checkRoamStatus never sends a request.
   */
  private boolean active;
  public RoomMessagePresenter songMessage = new RoomMessagePresenter();
  public RoomMessagePresenter audioMessage = new RoomMessagePresenter();
  public RoomMessagePresenter greetingMessage = new RoomMessagePresenter();
  public RoomTextMessagesPresenter textMessages = new RoomTextMessagesPresenter();
  public UserPresenter userPresenter = new UserPresenter();
  public MusicServiceManager player;
  RoamApi roamApi;
  UserApi userApi;
  UserService userService;
  /**
   * One instance is kept in a field so stopListening can remove the same listener that enterRoom
   * added.
   */
  private SimplePlayerEventListener playerListener =
      new SimplePlayerEventListener() {
        @Override
        public void onPlayerStart() {
          shareCurrentSong();
        }

        @Override
        public void onPlayerPause() {
          notifyPlaybackStopped(RoomMineMessagesPresenter.this);
        }

        @Override
        public void onPlayerStop() {
          notifyPlaybackStopped(RoomMineMessagesPresenter.this);
        }
      };
  /**
   * Marks a config request in flight; both of its callbacks clear it, so checks made while one is
   * pending do nothing.
   */
  private boolean requesting = false;

  public RoomMineMessagesPresenter() {
    Dagger.INSTANCE.injectRoomMineMessagesPresenter(this);
  }

  public void enterRoom(FMRoom room, boolean active) {
    this.room = room;
    this.active = active;
    this.player.addPlayerEventListener(this.playerListener);
    this.userPresenter.updateData(0, this.userService.getLoginUser());
    this.textMessages.clear();
    // A song already playing when the room is entered is shared now rather than on the next start
    // event.
    if (this.player.isPlaying()) {
      shareCurrentSong();
    }
  }

  public void stopListening() {
    this.player.removePlayerEventListener(this.playerListener);
    this.listening = false;
  }

  /**
   * The studio screen shows again, so status checks are allowed and one runs now.
   */
  public void resume() {
    this.listening = true;
    checkRoamStatus();
  }

  /**
   * The studio screen is gone; checkRoamStatus does nothing until the next resume.
   */
  void pause() {
    this.listening = false;
  }

  public void checkRoamStatus() {
    // The chat config is requested at most once every 15 seconds
    if (this.active
        && this.listening
        && !this.requesting
        && this.room != null
        && System.currentTimeMillis() - this.lastConfigTime >= 15000) {
      // With the last config at 100000 ms, a check at 110000 is skipped (10000 < 15000) and one at
      // 115000 proceeds.
      this.requesting = true;
      this.roamApi
          .getRoamChatConfig()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                  ModelWrap wholeModel = (ModelWrap) obj;
                  // Every reply, even a non-zero code, resets the 15-second window; the error
                  // consumer clears requesting but leaves the time, so after an error the next
                  // check can try again at once.
                  requesting = false;
                  lastConfigTime = System.currentTimeMillis();
                  // FM content is sent only for code 0 with the default roam status;
                  // sendRoamContent reads room.roamStatus.
                  if (wholeModel.code == 0 && ((RoamChatConfig) wholeModel.model).roamStatus == RoamChatConfig.RoamStatusDefault) {
                    sendRoamContent(RoomMineMessagesPresenter.this);
                  }
                }
              },
              new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                  Throwable error = (Throwable) obj;
                  requesting = false;
                  Logger.errorWithCause("RoomMessagesReceivePresenter", "", error);
                }
              });
    }
  }

  public void sayHi() {
    // sayHi, sendText and the song notices first ask the messaging service to reconnect if needed.
    prepareSession();
    this.roamApi
        .sayHi()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer() {
              @Override
              public void accept(Object obj) throws Exception {
                ModelWrap wholeModel = (ModelWrap) obj;
                // Success puts a bare hi-category message in the greeting slot and adds any text
                // the server returned to textMessages.
                if (wholeModel.code == 0) {
                  RoamMessage message = new RoamMessage();
                  message.category = RoamMessage.hiCategory;
                  greetingMessage.setMessage(message);
                  if (!TextUtils.isEmpty(((StarResult) wholeModel.model).message)) {
                    textMessages.add(new RoamMessage(((StarResult) wholeModel.model).message));
                  }
                  fireActed(ActionListener.ActionResult.success("hi"));
                  return;
                }
                // A non-zero code toasts the server message and fires a failure wrapping it.
                ToastUtils.show(Application.getInstance(), wholeModel.message);
                fireActed(ActionListener.ActionResult.failure("hi", new Throwable(wholeModel.message)));
              }
            },
            new Consumer() {
              @Override
              public void accept(Object obj) throws Exception {
                Throwable error = (Throwable) obj;
                fireActed(ActionListener.ActionResult.failure("hi", error));
                Logger.errorWithCause("RoomMessagesReceivePresenter", "", error);
              }
            });
  }

  public void sendText(final String text) {
    prepareSession();
    // Only one text is sent at a time: a call made while loading is dropped after the reconnect
    // attempt.
    if (!getLoading()) {
      setLoading(true);
      this.roamApi
          .sendText(text)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                  BaseModelWrap baseModelWrap = (BaseModelWrap) obj;
                  // Loading is cleared before the result is checked, so a failure also frees the
                  // next send.
                  setLoading(false);
                  if (baseModelWrap.code == 0) {
                    // The sent text appears in textMessages 500 ms later on the main thread, while
                    // success fires at once, so action listeners hear of it before the text is
                    // listed.
                    io.reactivex.Observable
                        .just(text)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .delay(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            new Consumer() {
                              @Override
                              public void accept(Object obj) throws Exception {
                                textMessages.add(new RoamMessage((String) obj));
                              }
                            });
                    fireActed(ActionListener.ActionResult.success("text"));
                    return;
                  }
                  // Unlike sayHi, a failed code here fires the failure without a toast.
                  fireActed(ActionListener.ActionResult.failure("text", new Throwable(baseModelWrap.message)));
                }
              },
              new Consumer() {
                @Override
                public void accept(Object error) throws Exception {
                  setLoading(false);
                  fireActed(ActionListener.ActionResult.failure("text", (Throwable) error));
                }
              });
    }
  }

  public void sendAudio(String audioUrl, long audioDuration) {
    Audio audio = new Audio();
    audio.playUrl = audioUrl;
    audio.durationTimeMillis = audioDuration;
    // Both listeners are attached before upload(), so a key or error set during the upload is not
    // missed; the key change triggers the send and the error change shows a toast.
    RoamAudioUploadPresenter audioUploadPresenter = new RoamAudioUploadPresenter(audio);
    audioUploadPresenter.addPropertyChangeListener(
        "key", new AudioUploadListener(this, audioUploadPresenter, audio));
    audioUploadPresenter.addPropertyChangeListener(
        "error",
        new PropertyListener() {
          @Override
          public void propertyChanged() {
            ToastUtils.show(Application.getInstance(), "语音上传失败");
          }
        });
    audioUploadPresenter.upload();
  }

  private void prepareSession() {
    // A reconnect exception is logged and swallowed, so the send that follows still runs.
    try {
      PopTIMService.getInstance().reconnectIfNeeded();
    } catch (Exception e) {
      Logger.errorWithCause("RoomMessagesReceivePresenter", "", e);
    }
  }

  private void shareCurrentSong() {
    // A song is shared only while playing, with a current track and an anchor present; the slot
    // shows it with the other anchor as its owner.
    if (this.player.isPlaying()) {
      SongInfo song = this.player.getCurrPlayingMusic();
      if (song != null && !AnchorHolder.getInstance().hasNoAnchor()) {
        prepareSession();
        Song model = Song.fromSongInfo(song);
        RoamMessage message = new RoamMessage(model);
        message.songOwner = AnchorHolder.getInstance().getOtherAnchor();
        this.songMessage.setMessage(message);
        this.roamApi.playMusic(model.getItemId(), AnchorHolder.getInstance().getAnchorId());
      }
    }
  }

  /**
   * Static helper called by the player listener with its presenter.
   */
  static void notifyPlaybackStopped(RoomMineMessagesPresenter p) {
    // Stays null when no current track exists, and stopMusic is then sent with a null id.
    String songId = null;
    SongInfo song = p.player.getCurrPlayingMusic();
    if (song != null) {
      songId = song.getSongId();
    }
    RoamMessage message = new RoamMessage();
    // The slot gets an empty song-category message, which replaces the shared song.
    message.category = RoamMessage.songCategory;
    p.songMessage.setMessage(message);
    p.prepareSession();
    p.roamApi.stopMusic(songId, AnchorHolder.getInstance().getAnchorId());
  }

  static void sendRoamContent(RoomMineMessagesPresenter p) {
    // Reads room.roamStatus; checkRoamStatus has already required a room, and replies go to
    // consumers that ignore results and handle errors.
    p.roamApi
        .startFM(p.room.roamStatus.id, p.room.roamStatus.content)
        .subscribe(new RoomMineMessagesIgnoreConsumer(p), new RoomMineMessagesErrorHandler(p));
  }
}
