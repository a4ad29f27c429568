/*
 * Opens QuestionsFragment for a given User. Unlike the other launchers here, launch builds the
 * intent with createIntent, adds the user extra itself and starts the activity through the context
 * directly.
 */
package com.cyrenex.music.question;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.User;

public class QuestionsActivity extends BaseFragmentActivity {
	public static void launch(Context context, User user) {
		context.startActivity(new IntentBuilder(QuestionsActivity.class)
				.createIntent(context)
				.putExtra("user", user));
	}

	@Override
	protected Fragment createFragment() {
		Fragment f = new QuestionsFragment();
		f.setArguments(getIntent().getExtras());
		return f;
	}
}
