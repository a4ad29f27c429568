/*
 * Binds the required ViewPager and indicator LinearLayout of a RecommendSwapQuestionBinder from
 * the source view by id. A missing or mistyped view fails at construction, before any question
 * list arrives.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RecommendSwapQuestionBinder_ViewBinding implements Unbinder {

	@UiThread
	public RecommendSwapQuestionBinder_ViewBinding(RecommendSwapQuestionBinder binder, View source) {
		binder.pager = Utils.findRequiredViewAsType(source, R.id.pager,
				"field 'pager'", ViewPager.class);
		binder.indicators = Utils.findRequiredViewAsType(source, R.id.indicators,
				"field 'indicators'", LinearLayout.class);
	}

	@Override
	public void unbind() {
	}

}
