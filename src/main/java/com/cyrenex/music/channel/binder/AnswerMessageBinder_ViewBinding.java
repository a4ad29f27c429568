/*
 * Fills each view field of AnswerMessageBinder by looking up its resource id under the given root
 * view; a missing or wrongly typed view fails with a message naming the field.
 */
package com.cyrenex.music.channel.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class AnswerMessageBinder_ViewBinding implements Unbinder {
	@UiThread
	public AnswerMessageBinder_ViewBinding(AnswerMessageBinder target, View view) {
		target.mImage = Utils.findRequiredViewAsType(view, R.id.image, "field 'mImage'", SimpleDraweeView.class);
		target.mTime = Utils.findRequiredViewAsType(view, R.id.time, "field 'mTime'", TextView.class);
		target.mDate = Utils.findRequiredViewAsType(view, R.id.date, "field 'mDate'", TextView.class);
		target.mAvatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
		target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
		target.question = Utils.findRequiredViewAsType(view, R.id.question, "field 'question'", TextView.class);
	}

	/**
	 * Does nothing, so the fields keep their view references after unbinding.
	 */
	@Override
	public void unbind() {

	}
}
