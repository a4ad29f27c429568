/*
 * Keeps the messages received from the other side of the room: a list of all stored messages plus
 * separate slots for the sender, latest greeting, song, audio and texts. onMessageReceived routes
 * each new message by category into its slot and the list, while an exit message clears everything
 * through reset.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.presenter.UserPresenter;

public class RoomReceivedMessagesPresenter extends ObservableItemList<RoamMessage> {
  public RoomMessagePresenter audioMessage = new RoomMessagePresenter();
  public RoomMessagePresenter greetingMessage = new RoomMessagePresenter();
  public RoomTextMessagesPresenter textMessages = new RoomTextMessagesPresenter();
  public RoomMessagePresenter songMessage = new RoomMessagePresenter();
  public UserPresenter userPresenter = new UserPresenter();
  RoamApi roamApi;

  public RoomReceivedMessagesPresenter() {
    Dagger.INSTANCE.injectRoomReceivedMessagesPresenter(this);
  }

  /**
   * Clears the user, texts, song and audio slots and the list; greetingMessage is left as it is.
   */
  public void reset() {
    this.userPresenter.updateData(0, null);
    this.textMessages.clear();
    this.songMessage.setMessage(null);
    this.audioMessage.setMessage(null);
    clear();
  }

  public void onMessageReceived(RoamMessage value) {
    // A message already in the list, by contains, is ignored entirely.
    if (!contains(value)) {
      switch (value.category) {
        case RoamMessage.hiCategory:
          this.greetingMessage.setMessage(value);
          add(value);
          break;
        case RoamMessage.textCategory:
          this.textMessages.add(value);
          add(value);
          break;
        case RoamMessage.enterCategory:
          // An enter message without an owner is neither stored nor applied; with one it sets the
          // user, fills the song slot only if it carries a song, and is listed.
          if (value.owner != null) {
            this.userPresenter.updateData(0, value.owner);
            if (value.song != null) {
              this.songMessage.setMessage(value);
            }
            add(value);
            break;
          }
          break;
        case RoamMessage.exitCategory:
          // An exit message is not stored; it clears all received state, and unknown categories
          // match no case and change nothing.
          reset();
          break;
        case RoamMessage.songCategory:
          this.songMessage.setMessage(value);
          add(value);
          break;
        case RoamMessage.audioCategory:
          this.audioMessage.setMessage(value);
          add(value);
          break;
      }
    }
  }
}
