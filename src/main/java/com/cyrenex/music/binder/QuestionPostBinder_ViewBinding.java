/*
 * Runs the parent post card lookups first, then adds the required question TextView lookup for
 * QuestionPostBinder.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class QuestionPostBinder_ViewBinding extends PostBinder_ViewBinding {

	@UiThread
	public QuestionPostBinder_ViewBinding(QuestionPostBinder binder, View source) {
		super(binder, source);
		binder.mQuestion = Utils.findRequiredViewAsType(source, R.id.question,
				"field 'mQuestion'", TextView.class);
	}

}
