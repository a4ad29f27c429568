/*
 * Builds a question's action menu from PostPresenter state read once at construction. Non-owners
 * get the report item and a block toggle; the owner gets a reply-notice toggle and the same block
 * toggle, so both variants hold three entries.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.menu.MenuItem2;
import com.cyrenex.music.presenter.PostPresenter;

import java.util.ArrayList;

final class QuestionActionMenu extends ArrayList<MenuItem2> {
    final Context context;
    final PostPresenter postPresenter;

    QuestionActionMenu(Context context, PostPresenter postPresenter) {
        this.context = context;
        this.postPresenter = postPresenter;

        add(MenuItem2.createGroup(context.getString(R.string.dialog_group_title_share_audio_mail)));
        boolean isMinePost = postPresenter.getIsMinePost();
        boolean isQuestionBlocked = postPresenter.getIsQuestionBlocked();
        // Both branches end with the block toggle, so it always sits at index 2, while index 1 is
        // the report item for others and the notice toggle for the owner.
        if (!isMinePost) {
            add(AtTextBinderHelper.createReportItem(context));
            add(MenuItem2.createMenu(context.getString(!isQuestionBlocked ?
                            R.string.block_question : R.string.block_question_reset),
                    !isQuestionBlocked ? R.drawable.ic_dialog_block : R.drawable.ic_dialog_resume_show));
        } else {
            boolean enableReplyNotice = postPresenter.getEnableReplyNotice();
            // When notices are enabled the entry offers to block them, otherwise to receive them,
            // with the icon chosen to match.
            add(MenuItem2.createMenu(context.getString(enableReplyNotice ?
                            R.string.block_question_notice : R.string.receive_question_notice),
                    enableReplyNotice ? R.drawable.ic_dialog_disable_notify : R.drawable.ic_dialog_notify));
            add(MenuItem2.createMenu(context.getString(!isQuestionBlocked ?
                            R.string.block_question : R.string.block_question_reset),
                    !isQuestionBlocked ? R.drawable.ic_dialog_block : R.drawable.ic_dialog_resume_show));
        }
    }
}
