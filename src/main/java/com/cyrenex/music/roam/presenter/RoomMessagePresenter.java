/*
 * Holds one RoamMessage for a single message slot and fires a change to all observers each time it
 * is replaced, including with null, which the other presenters use to clear a slot.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.RoamMessage;

public class RoomMessagePresenter extends BasePresenter implements DataUpdatable {
  public RoamMessage message;

  public RoamMessage getMessage() {
    return this.message;
  }

  public void setMessage(RoamMessage value) {
    this.message = value;
    fireChangeAll();
  }

  @Override
  public void updateData(int field, Object updatingData) {
    setMessage((RoamMessage) updatingData);
  }

  public String getText() {
    return this.message == null ? null : this.message.text;
  }
}
