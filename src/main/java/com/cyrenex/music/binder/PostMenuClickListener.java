/*
 * Handles the item chosen in a post's action menu, branching on whether the post belongs to the
 * current user. Item 1 edits a sample title, toggles topping, reports or starts a direct reply;
 * item 2 removes the post or reports it. The dialog is dismissed after every choice, unknown ids
 * included.
 */
package com.cyrenex.music.binder;

import android.content.DialogInterface;
import android.view.View;

import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.edit.EditActivity;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.record.AudioPostRecordActivity;

class PostMenuClickListener implements PopMenuDialog.OnMenuClickListener {
    final View view;
    final PostMoreClickListener moreClickListener;

    PostMenuClickListener(PostMoreClickListener moreClickListener, View view) {
        this.moreClickListener = moreClickListener;
        this.view = view;
    }

    @Override
    public void onMenuClick(int s, DialogInterface dialog) {
        switch (s) {
            case 1:
                if (moreClickListener.presenter.userPresenter.getIsMine()) {
                    // Own posts of category 12 open the title editor with the current audio title;
                    // other own posts toggle topping.
                    if (moreClickListener.presenter.getPost().postCategory == 12) {
                        EditActivity.launchSampleTitleEdit(view.getContext(), moreClickListener.presenter.getId(), moreClickListener.presenter.getPost().audio.title);
                    } else {
                        moreClickListener.presenter.toggleTopping();
                    }
                } else {
                    // For other users' posts, question category 2 opens a direct audio reply
                    // instead of the report dialog.
                    if (moreClickListener.presenter.getPost().questionCategory != 2) {
                        AtTextBinderHelper.showReportDialog(view.getContext(), new PostReportCallbackFirst(this));
                    } else {
                        AudioPostRecordActivity.startDirectReply(view.getContext(), moreClickListener.presenter.getPost());
                    }
                }
                break;
            case 2:
                if (moreClickListener.presenter.userPresenter.getIsMine()) {
                    moreClickListener.presenter.removePost();
                } else {
                    AtTextBinderHelper.showReportDialog(view.getContext(), new PostReportCallbackSecond(this));
                }
        }
        dialog.dismiss();
    }
}
