/*
 * Builds a question's action menu from the presenter's state. Owners get a reply-notice toggle
 * followed by a block or reset entry. Others get report followed by the same block or reset entry.
 * Both paths therefore produce three entries.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;
import com.cyrenex.music.presenter.PostPresenter;

import java.util.ArrayList;

final class QuestionActionPopMenus extends ArrayList<PopMenu> {
	final PostPresenter postPresenter;
	final Context context;

	QuestionActionPopMenus(Context context, PostPresenter postPresenter) {
		this.context = context;
		this.postPresenter = postPresenter;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		boolean isMinePost = this.postPresenter.getIsMinePost();
		boolean isQuestionBlocked = this.postPresenter.getIsQuestionBlocked();
		// The defaults describe the reset entry used when the question is already blocked. The
		// checks below switch both title and icon to the block entry when it is not blocked.
		int blockTitle = R.string.block_question_reset;
		int blockIcon = R.drawable.ic_dialog_resume_show;
		if (isMinePost) {
			boolean enableReplyNotice = this.postPresenter.getEnableReplyNotice();
			// When enableReplyNotice is true, the entry offers turning notices off with the
			// disable icon. When it is false, it offers receiving them with the notify icon.
			add(PopMenu.generateMenu(this.context.getString(enableReplyNotice ? R.string.block_question_notice : R.string.receive_question_notice), enableReplyNotice ? R.drawable.ic_dialog_disable_notify : R.drawable.ic_dialog_notify));
			if (!isQuestionBlocked) {
				blockTitle = R.string.block_question;
			}
			if (!isQuestionBlocked) {
				blockIcon = R.drawable.ic_dialog_block;
			}
			add(PopMenu.generateMenu(this.context.getString(blockTitle), blockIcon));
			// Returning here keeps owners from also getting the report entry added below.
			return;
		}
		// Report comes before the block entry for non-owners.
		add(AtTextBinderHelper.reportMenu(this.context));
		if (!isQuestionBlocked) {
			blockTitle = R.string.block_question;
		}
		if (!isQuestionBlocked) {
			blockIcon = R.drawable.ic_dialog_block;
		}
		add(PopMenu.generateMenu(this.context.getString(blockTitle), blockIcon));
	}
}
