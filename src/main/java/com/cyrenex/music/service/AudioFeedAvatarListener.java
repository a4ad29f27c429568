/*
 * Keeps the floating player's avatar in step with the current feed owner: on each property change
 * it reads the owner's avatar and shows it, or shows a placeholder image when the avatar is empty.
 * Nothing happens while there is no feed presenter or no playing view.
 */
package com.cyrenex.music.service;

import android.text.TextUtils;

import com.cyrenex.common.floatview.PlayingFloatingViewManager;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

class AudioFeedAvatarListener implements PropertyListener {

  final AudioFeedPlayService service;

  AudioFeedAvatarListener(AudioFeedPlayService service) {
    this.service = service;
  }

  @Override
  public void propertyChanged() {
    if (service.feedsPresenter != null && PlayingFloatingViewManager.getInstance().getPlayingView() != null) {
      String avatar = service.feedsPresenter.feedPresenter.ownerPresenter.getAvatar();
      if (TextUtils.isEmpty(avatar)) {
        PlayingFloatingViewManager.getInstance().getPlayingView().avatar.setImageResource(
            R.drawable.ic_avatar_null);
      } else {
        PlayingFloatingViewManager.getInstance().getPlayingView().avatar.setImageURI(avatar);
      }
    }
  }
}
