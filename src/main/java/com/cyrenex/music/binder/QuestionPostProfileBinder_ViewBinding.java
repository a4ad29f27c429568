/*
 * Performs the profile post card lookups through the superclass, then binds the required question
 * TextView into mQuestion.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class QuestionPostProfileBinder_ViewBinding extends PostProfileBinder_ViewBinding {

	@UiThread
	public QuestionPostProfileBinder_ViewBinding(QuestionPostProfileBinder binder, View source) {
		super(binder, source);
		binder.mQuestion = Utils.findRequiredViewAsType(source, R.id.question,
				"field 'mQuestion'", TextView.class);
	}

}
