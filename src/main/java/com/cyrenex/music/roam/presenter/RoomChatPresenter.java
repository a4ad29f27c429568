/*
 * Holds the one app-wide chat-room session: the current room, an active flag and two message
 * presenters, one for the user's own messages and one for messages from the other side.
 * loadMessages enters the studio and feeds its first message into receivedMessages; exitRoom sends
 * the exit and tears down local state. onMessageEvent, an EventBus subscriber on the main thread,
 * keeps only messages for the current room and routes them by category. room must be set before
 * loadMessages or onMessageEvent run, since both read room.id directly; exitRoom sets it back to
 * null.
 */
package com.cyrenex.music.roam.presenter;

import android.text.TextUtils;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.SoundPoolManager;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.RoamMessageArrivedEvent;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.model.RoamStatus;
import com.cyrenex.music.model.TipsCustomMessage;
import com.cyrenex.music.service.UserService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class RoomChatPresenter extends LoadingPresenter {
  /**
   * Created when the class loads, so injection runs then and getInstance always returns this same
   * object.
   */
  private static RoomChatPresenter instance = new RoomChatPresenter();
  private RoamStatus roamStatus;
  UserApi userApi;
  UserService userService;
  /**
   * exitRoom sets this to false.
   */
  public boolean active;
  public FMRoom room;
  public RoomReceivedMessagesPresenter receivedMessages = new RoomReceivedMessagesPresenter();
  public RoomMineMessagesPresenter mineMessages = new RoomMineMessagesPresenter();

  private RoomChatPresenter() {
    // This fills userApi and userService. The callbacks below dereference both without null
    // checks.
    Dagger.INSTANCE.injectRoomChatPresenter(this);
  }

  public boolean getKickedOut() {
    return true;
  }

  public static RoomChatPresenter getInstance() {
    return instance;
  }

  public void kickOff() {
    RoomReceivedMessagesPresenter messages = this.receivedMessages;
    // The request needs the id of the user held by receivedMessages, which an enter message sets;
    // without one, nothing is sent.
    if (messages.userPresenter.getUser() != null) {
      messages
          .roamApi
          .kickOff(messages.userPresenter.getId())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new RoomReceivedMessagesResultConsumer(messages),
              new RoomReceivedMessagesErrorConsumer(messages));
    }
  }

  public void loadMessages() {
    // Entry uses room.id; replies arrive on the main thread.
    mineMessages.roamApi
        .enterStudio(room.id)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer() {
              @Override
              public void accept(Object obj) throws Exception {
                ModelWrap wholeModel = (ModelWrap) obj;
                if (wholeModel.code == 0) {
                  // The studio reply goes through the same duplicate check and category routing as
                  // pushed messages.
                  receivedMessages.onMessageReceived((RoamMessage) wholeModel.model);
                  if (((RoamMessage) wholeModel.model).fmPushTipsMessage != null) {
                    // When the reply carries a tips message, it is echoed to the room owner's
                    // identifier under the login user's name, with its pushText.
                    TipsCustomMessage.TipsMessage fmPushTipsMessage =
                        ((RoamMessage) wholeModel.model).fmPushTipsMessage;
                    AtTextBinderHelper.sendEchoMessage(
                        userApi,
                        userService.getLoginUser().name,
                        room.owner.identifier,
                        new TipsCustomMessage(fmPushTipsMessage),
                        fmPushTipsMessage.pushText);
                  }
                  return;
                }
                // A non-zero code records the message and code, toasts it and exits, so a failed
                // entry does not leave a room open; the error consumer does the same without a
                // code.
                setError(wholeModel.message);
                setErrorCode(wholeModel.code);
                ToastUtils.show(Application.getInstance(), wholeModel.message);
                exitRoom();
              }
            },
            new Consumer() {
              @Override
              public void accept(Object obj) throws Exception {
                Throwable e = (Throwable) obj;
                setError(e.getMessage());
                ToastUtils.show(Application.getInstance(), e.getMessage());
                exitRoom();
              }
            });
  }

  /**
   * The studio screen is closed while the room stays open: the room, its listeners and messages
   * are kept for a restore, and only the status checks stop.
   */
  public void dismiss() {
    // Only clears listening on mineMessages; the player listener stays attached, unlike in
    // exitRoom, which calls stopListening.
    mineMessages.pause();
  }

  public RoamStatus getRoamStatus() {
    return this.roamStatus;
  }

  public void setRoamStatus(RoamStatus roamStatus) {
    this.roamStatus = roamStatus;
  }

  public void exitRoom() {
    // Captured because room is set to null below, before the exit reply arrives, and the reply
    // needs this room's owner identifier.
    final FMRoom exitedRoom = this.room;
    // The exit request is not awaited: the local teardown below runs at once, whatever the reply.
    mineMessages
        .roamApi
        .exitFM()
        .subscribe(
            new Consumer() {
              @Override
              public void accept(Object obj) throws Exception {
                ModelWrap wholeModel = (ModelWrap) obj;
                // A tip is echoed only for code 0 with a model present.
                if (wholeModel.code == 0 && wholeModel.model != null) {
                  TipsCustomMessage.TipsMessage tipsMessage =
                      (TipsCustomMessage.TipsMessage) wholeModel.model;
                  AtTextBinderHelper.sendEchoMessage(
                      userApi,
                      userService.getLoginUser().name,
                      exitedRoom.owner.identifier,
                      new TipsCustomMessage(tipsMessage),
                      tipsMessage.pushText);
                }
              }
            },
            new Consumer() {
              @Override
              public void accept(Object obj) throws Exception {
                Logger.errorWithCause("RoomChatPresenter", "", (Throwable) obj);
              }
            });
    // Teardown detaches the player listener and clears listening, empties received messages and
    // slots, drops the room, marks the session inactive and stops EventBus delivery.
    this.mineMessages.stopListening();
    this.receivedMessages.reset();
    this.room = null;
    this.active = false;
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(RoamMessageArrivedEvent event) {
    // Messages with no body or owner, or for another room, are dropped; this line reads room.id,
    // so room must still be set.
    if (event.message == null
        || event.message.owner == null
        || !this.room.id.equals(event.message.roomId)) {
      return;
    }
    String toastMessage = null;
    // Exit and enter toast their text, text and enter each stop then replay their sound, and a
    // kick toasts, fires the "kickedOut" property and returns without storing the message.
    if (event.message.category == RoamMessage.exitCategory) {
      toastMessage = event.message.text;
    } else if (event.message.category == RoamMessage.textCategory) {
      SoundPoolManager.getInstance().stopRoamMessage();
      SoundPoolManager.getInstance().playRoamMessage();
    } else if (event.message.category == RoamMessage.enterCategory) {
      SoundPoolManager.getInstance().stopRoamStay();
      SoundPoolManager.getInstance().playRoamStay();
      toastMessage = event.message.text;
    } else if (event.message.category == RoamMessage.kickedOut) {
      ToastUtils.show(Application.getInstance(), event.message.text);
      firePropertyChange("kickedOut");
      return;
    }
    // TextUtils.isEmpty treats null as empty, so categories that left toastMessage unset show
    // nothing.
    if (!TextUtils.isEmpty(toastMessage)) {
      ToastUtils.show(Application.getInstance(), toastMessage);
    }
    // Every message that passes the filter, apart from a kick, is stored; onMessageReceived
    // handles duplicates and the exit reset.
    this.receivedMessages.onMessageReceived(event.message);
  }
}
