/*
 * Opens the detail screen for one question Post: launch stores the post under "question", and
 * createFragment passes all intent extras to QuestionDetailFragment as its arguments, where that
 * key is read back.
 */
package com.cyrenex.music.question;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.Post;

public class QuestionDetailActivity extends BaseFragmentActivity {
	public static void launch(Context context, Post post) {
		IntentBuilder builder = new IntentBuilder(QuestionDetailActivity.class);
		builder.putParcelable("question", post);
		builder.start(context);
	}

	@Override
	protected Fragment createFragment() {
		Fragment f = new QuestionDetailFragment();
		f.setArguments(getIntent().getExtras());
		return f;
	}

}
