/*
 * Fills the four view fields of a QuestionCategorySelectBinder by id from the given source view.
 * Each lookup is required, so a missing view, or one of the wrong type, fails here instead of
 * later.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class QuestionCategorySelectBinder_ViewBinding implements Unbinder {

	@UiThread
	public QuestionCategorySelectBinder_ViewBinding(QuestionCategorySelectBinder binder, View source) {
		binder.mIcon = Utils.findRequiredViewAsType(source, R.id.icon,
				"field 'mIcon'", SimpleDraweeView.class);
		binder.checked = Utils.findRequiredViewAsType(source, R.id.checked,
				"field 'checked'", ImageView.class);
		binder.title = Utils.findRequiredViewAsType(source, R.id.title,
				"field 'title'", TextView.class);
		// select_line is taken as a plain View with no type check, which matches the field's View
		// type.
		binder.line = Utils.findRequiredView(source, R.id.select_line,
				"field 'line'");
	}


	@Override
	public void unbind() {
	}

}
