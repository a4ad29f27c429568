/*
 * Animation listener used by ViewUtils.hide: when the animation ends it sets the view to GONE and
 * then calls the optional callback, so the callback sees the view already hidden.
 */
package com.cyrenex.music.util;

import android.view.View;
import android.view.animation.Animation;

final class HideOnEndListener implements Animation.AnimationListener {
	final View view;
	final ViewUtils.AnimationCallback callback;
	
	HideOnEndListener(View view, ViewUtils.AnimationCallback callback) {
		this.view = view;
		this.callback = callback;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
		if (callback != null) {
			callback.onFinished();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
