/*
 * Holds one invite code from a feed together with its position, and exposes its fields to views
 * through getters. updateData replaces both values and then fires a change for every property, so
 * bound views refresh after each rebind.
 */
package com.cyrenex.music.invitecode.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.InviteCode;
import com.cyrenex.music.model.Picture;

public class InviteCodePresenter extends BasePresenter implements DataUpdatable {

  private InviteCode inviteCode;
  private int index;

  /**
   * Every getter except getIndex dereferences inviteCode, so each throws NullPointerException
   * until updateData has run once.
   */
  public String getCode() {
    return inviteCode.code;
  }

  public Picture getCodeImage() {
    return inviteCode.inviteCodeImage;
  }

  public int getIndex() {
    return index;
  }

  public InviteCode getInviteCode() {
    return inviteCode;
  }

  public int getTimesUsed() {
    return inviteCode.timesUsed;
  }

  // Status 1 marks a code that has not been used yet
  public boolean getUsed() {
    return inviteCode.status != 1;
  }

  public Picture getWallpaper() {
    return inviteCode.wallpaper;
  }

  @Override
  public void updateData(int positionInFeed, Object feedItem) {
    // The cast throws ClassCastException if the feed passes an item of another type.
    InviteCode inviteCode = (InviteCode) feedItem;
    index = positionInFeed;
    this.inviteCode = inviteCode;
    fireChangeAll();
  }
}
