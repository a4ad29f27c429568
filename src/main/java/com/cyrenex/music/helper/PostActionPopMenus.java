/*
 * Builds a post's action menu from the presenter's state at construction. Owners get rename when
 * postCategory is 12, otherwise a topping toggle, and then delete. Everyone else gets
 * follow-record when questionCategory is 2, and then report.
 */
package com.cyrenex.music.helper;

import android.content.Context;

import com.cyrenex.music.R;
import com.cyrenex.music.dialog.model.PopMenu;
import com.cyrenex.music.presenter.PostPresenter;

import java.util.ArrayList;

final class PostActionPopMenus extends ArrayList<PopMenu> {
	final PostPresenter postPresenter;
	final Context context;

	PostActionPopMenus(Context context, PostPresenter postPresenter) {
		this.context = context;
		this.postPresenter = postPresenter;
		add(PopMenu.generateMenuTitle(this.context.getString(R.string.dialog_group_title_share_audio_mail)));
		// postPresenter, its userPresenter and getPost() must all be non-null here.
		boolean isMine = this.postPresenter.userPresenter.getIsMine();
		boolean canFollowRecord = this.postPresenter.getPost().questionCategory == 2;
		boolean isAudioPost = this.postPresenter.getPost().postCategory == 12;
		if (isMine) {
			if (isAudioPost) {
				add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_rename_audio), R.drawable.ic_dialog_rename));
			} else {
				// getTopping() picks both the label and the icon. True offers untopping and false
				// offers topping.
				add(PopMenu.generateMenu(this.context.getString(this.postPresenter.getTopping() ? R.string.dialog_menu_untopping : R.string.dialog_menu_topping), this.postPresenter.getTopping() ? R.drawable.ic_dialog_untopping : R.drawable.ic_dialog_topping));
			}
			add(AtTextBinderHelper.deleteMenu(this.context));
			// Returning here keeps owners from also getting the follow-record and report entries.
			return;
		}
		if (canFollowRecord) {
			add(PopMenu.generateMenu(this.context.getString(R.string.dialog_menu_follow_record), R.drawable.ic_dialog_follow_record));
		}
		add(AtTextBinderHelper.reportMenu(this.context));
	}
}
