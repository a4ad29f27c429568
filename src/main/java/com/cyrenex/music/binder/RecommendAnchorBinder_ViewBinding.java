/*
 * After the anchor card's own lookups, binds the collect and next buttons as required ImageViews
 * and the guide panel as a required plain View on a RecommendAnchorBinder.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RecommendAnchorBinder_ViewBinding extends AnchorPlayingBinder_ViewBinding {

	@UiThread
	public RecommendAnchorBinder_ViewBinding(RecommendAnchorBinder binder, View source) {
		super(binder, source);
		binder.mCollected = Utils.findRequiredViewAsType(source, R.id.collect,
				"field 'mCollected'", ImageView.class);
		binder.mSongNext = Utils.findRequiredViewAsType(source, R.id.next,
				"field 'mSongNext'", ImageView.class);
		binder.guideControllerPan = Utils.findRequiredView(source, R.id.guide_controller_pan,
                "field 'guideControllerPan'");
	}
}
