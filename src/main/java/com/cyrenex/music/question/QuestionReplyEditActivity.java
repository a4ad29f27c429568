/*
 * Opens the reply editor for a question Post. The two launchers differ only in the "send_to"
 * value, 1 or 3, which QuestionReplyEditFragment passes on as the reply type. Back presses go
 * first to the fragment's binder, which may consume them.
 */
package com.cyrenex.music.question;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.Post;

public class QuestionReplyEditActivity extends BaseFragmentActivity {
	public static void launchReply(Context context, Post post) {
		IntentBuilder builder = new IntentBuilder(QuestionReplyEditActivity.class);
		builder.putParcelable("question", post);
		builder.putInt("send_to", 1);
		builder.start(context);
	}

	public static void launchDirectReply(Context context, Post post) {
		IntentBuilder builder = new IntentBuilder(QuestionReplyEditActivity.class);
		builder.putParcelable("question", post);
		builder.putInt("send_to", 3);
		builder.start(context);
	}

	@Override
	protected Fragment createFragment() {
		setSwipeBackEnable(false);
		Fragment f = new QuestionReplyEditFragment();
		f.setArguments(getIntent().getExtras());
		return f;
	}

	@Override
	public void onBackPressed() {
		// The cast expects the hosted fragment to be the QuestionReplyEditFragment from
		// createFragment. Its binder stays null until that fragment's prepareBinder runs.
		QuestionReplyEditFragment frag = (QuestionReplyEditFragment) getFragment();
		if (frag != null) {
			if (frag.binder != null && frag.binder.interceptBack()) return;
		}

		super.onBackPressed();
	}

	@Override
	protected boolean needStatusBar() {
		return true;
	}
}
