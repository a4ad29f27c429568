/*
 * Assigns the six view fields of a QuestionDetailQuestionBinder by looking each id up in the
 * source view as a required view of the field's declared type. The string passed with each lookup
 * names the field in the error raised when a view is absent or of another type.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class QuestionDetailQuestionBinder_ViewBinding implements Unbinder {

	@UiThread
	public QuestionDetailQuestionBinder_ViewBinding(QuestionDetailQuestionBinder binder, View source) {
		binder.avatar = Utils.findRequiredViewAsType(source, R.id.avatar,
				"field 'avatar'", SimpleDraweeView.class);
		binder.question = Utils.findRequiredViewAsType(source, R.id.question,
				"field 'question'", TextView.class);
		binder.reply = Utils.findRequiredViewAsType(source, R.id.reply,
				"field 'reply'", TextView.class);
		binder.replyCount = Utils.findRequiredViewAsType(source, R.id.reply_count,
				"field 'replyCount'", TextView.class);
		binder.name = Utils.findRequiredViewAsType(source, R.id.name,
				"field 'name'", TextView.class);
		binder.mCollected = Utils.findRequiredViewAsType(source, R.id.collection,
				"field 'mCollected'", TextView.class);
	}

	@Override
	public void unbind() {
	}

}
