/*
 * Lists text messages and mirrors the newest one in latestMessage, which add sets and clear
 * empties before the list is cleared. getLatestMessages returns the texts of at most the last ten
 * entries, oldest first.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.model.RoamMessage;

import java.util.ArrayList;

public class RoomTextMessagesPresenter extends ObservableItemList<RoamMessage> {
  public RoomMessagePresenter latestMessage = new RoomMessagePresenter();

  @Override
  public void add(RoamMessage value) {
    super.add(value);
    this.latestMessage.setMessage(value);
  }

  @Override
  public boolean clear() {
    this.latestMessage.setMessage(null);
    return super.clear();
  }

  public ArrayList<String> getLatestMessages() {
    int totalCount = this.mItems.size();
    // With 13 items, latestCount is 10 and the loop covers indexes 3 to 12; an empty list gives an
    // empty result.
    int latestCount = totalCount > 10 ? 10 : totalCount;
    ArrayList<String> result = new ArrayList<>(latestCount);
    for (int i = totalCount - latestCount; i < totalCount; i++) {
      RoamMessage message = this.mItems.get(i);
      // Entries of other categories or with null text are skipped, so the result can hold fewer
      // than ten strings.
      String text = message.category == RoamMessage.textCategory ? message.text : null;
      if (text != null) {
        result.add(text);
      }
    }
    return result;
  }
}
