/*
 * Handles the menu shown when the viewer neither wrote the comment nor owns the post. Any item
 * opens the report dialog, whose reason callback reports this comment. The view is kept only for
 * its context.
 */
package com.cyrenex.music.binder;

import android.content.DialogInterface;
import android.view.View;

import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;

class OtherCommentMenuListener implements PopMenuDialog.OnMenuClickListener {
  final CommentLongClickListener longClickListener;
  final View view;

  OtherCommentMenuListener(CommentLongClickListener longClickListener, View view) {
    this.longClickListener = longClickListener;
    this.view = view;
  }

  @Override public void onMenuClick(int which, DialogInterface dialog) {
    AtTextBinderHelper.showReportDialog(view.getContext(), new OtherReasonCallback(this));
  }
}
