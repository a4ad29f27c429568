/*
 * Opens a screen for the questions of one QuestionCategory: launch puts the category into the
 * intent under "id", and createFragment hands all intent extras to CategoryQuestionsFragment,
 * which reads it back by that key.
 */
package com.cyrenex.music.question;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.QuestionCategory;

public class CategoryQuestionActivity extends BaseFragmentActivity {
	public static void launch(Context context, QuestionCategory questionCategory) {
		IntentBuilder builder = new IntentBuilder(CategoryQuestionActivity.class);
		builder.putParcelable("id", questionCategory);
		builder.start(context);
	}

	@Override
	protected Fragment createFragment() {
		Fragment f = new CategoryQuestionsFragment();
		f.setArguments(getIntent().getExtras());
		return f;
	}
}
