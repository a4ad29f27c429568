package com.cyrenex.music.binder;

import android.content.DialogInterface;
import android.view.View;

import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;

class PostOwnerMenuListener implements PopMenuDialog.OnMenuClickListener {
  final CommentLongClickListener longClickListener;
  final View view;

  PostOwnerMenuListener(CommentLongClickListener longClickListener, View view) {
    this.longClickListener = longClickListener;
    this.view = view;
  }

  /**
   * Item 1 deletes this comment and item 2 opens the report dialog. Other items do
   * nothing, and the dialog is dismissed in every case.
   */
  @Override public void onMenuClick(int which, DialogInterface dialog) {
    switch (which) {
      case 1:
        longClickListener.binding.detailPresenter.deleteComment(
            longClickListener.binding.postPresenter.getPost().getItemId());
        break;
      case 2:
        AtTextBinderHelper.showReportDialog(view.getContext(), new PostOwnerReasonCallback(this));
        break;
    }
    dialog.dismiss();
  }
}
