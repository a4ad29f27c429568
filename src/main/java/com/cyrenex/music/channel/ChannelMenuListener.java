/*
 * Opens the report-reason dialog when a channel menu entry is clicked, then dismisses the menu
 * dialog. The chosen reason goes through the fragment's presenter with a null message. The
 * position argument is ignored, so every entry leads to the same report flow.
 */
package com.cyrenex.music.channel;

import android.content.DialogInterface;

import com.cyrenex.common.toast.Mapper;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;

class ChannelMenuListener implements PopMenuDialog.OnMenuClickListener{
  final ChannelFragment fragment;

  ChannelMenuListener(ChannelFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onMenuClick(int position, DialogInterface dialog) {
    AtTextBinderHelper.showReportDialog(fragment.getActivity(), new Mapper<Integer, Void>() {
      @Override public Void call(Integer reason) {
        fragment.presenter.reportMessage(null, reason);
        return null;
      }
    });
    dialog.dismiss();
  }
}
