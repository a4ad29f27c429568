/*
 * Mirrors the settings presenter's new invite code count into the binder's label whenever the
 * property changes.
 */
package com.cyrenex.music.profile.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.profile.presenter.SettingPresenter;

class InviteCodeCountListener implements PropertyListener {
  final SettingBinder binder;
  final SettingPresenter presenter;

  InviteCodeCountListener(SettingBinder binder, SettingPresenter presenter) {
    this.binder = binder;
    this.presenter = presenter;
  }

  @Override
  public void propertyChanged() {
    // A count of 3 shows "3x"; zero or a negative count clears the text rather than showing "0x".
    if (presenter.getNewInviteCodeCount() > 0) {
      binder.mInviteCodeCount.setText(presenter.getNewInviteCodeCount() + "x");
    } else {
      binder.mInviteCodeCount.setText("");
    }
  }
}
