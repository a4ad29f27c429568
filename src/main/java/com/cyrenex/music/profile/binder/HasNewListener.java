/*
 * Handles a settings presenter's update check result. It shows an update dialog built from the
 * presenter's update info when a newer version is reported; otherwise it shows a toast that the
 * version is already the latest.
 */
package com.cyrenex.music.profile.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.dialog.UpdateDialog;
import com.cyrenex.music.model.UpdateInfo;
import com.cyrenex.music.profile.presenter.SettingPresenter;

class HasNewListener implements PropertyListener {
  final SettingPresenter presenter;

  final BaseFragment fragment;

  HasNewListener(SettingBinder outer, final SettingPresenter presenter, final BaseFragment fragment) {
    this.presenter = presenter;
    this.fragment = fragment;
  }

  @Override
  public void propertyChanged() {
    if (presenter.getHasNew()) {
      final UpdateInfo updateInfo = presenter.getUpdateInfo();
      // The confirm listener gets the update info and a new update-available listener, built with
      // a null first argument plus this presenter and fragment.
      new UpdateDialog(fragment.getActivity(), updateInfo.forceUpdate, updateInfo.desc, new UpdateConfirmListener(new UpdateAvailableListener(null, presenter, fragment), updateInfo)).show();
    } else {
      ToastUtils.show(Application.getInstance(), "当前已是最新版本");
    }
  }
}
