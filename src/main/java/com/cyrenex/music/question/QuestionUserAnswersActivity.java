/*
 * Opens the screen for one user's answers to one question: launch stores the Post under "question"
 * and the User under "user", and createFragment forwards all intent extras to
 * QuestionUserAnswersFragment as its arguments.
 */
package com.cyrenex.music.question;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.User;

public class QuestionUserAnswersActivity extends BaseFragmentActivity {
	public static void launch(Context context, Post post, User user) {
		IntentBuilder builder = new IntentBuilder(QuestionUserAnswersActivity.class);
		builder.putParcelable("question", post);
		builder.putParcelable("user", user);
		builder.start(context);
	}

	@Override
	protected Fragment createFragment() {
		Fragment f = new QuestionUserAnswersFragment();
		f.setArguments(getIntent().getExtras());
		return f;
	}
}
