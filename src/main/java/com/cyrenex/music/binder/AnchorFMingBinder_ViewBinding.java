/*
 * Fills the inherited RecommendAnchorBinder fields through the superclass constructor first. It
 * then looks up the toolbar and song cover in the same source view, throwing if either is missing
 * or of the wrong type.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class AnchorFMingBinder_ViewBinding extends RecommendAnchorBinder_ViewBinding {
  @UiThread
  public AnchorFMingBinder_ViewBinding(AnchorFMingBinder target, View source) {
    super(target, source);

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", WToolbar.class);
    target.mSongCover = Utils.findRequiredViewAsType(source, R.id.song_cover, "field 'mSongCover'", SimpleDraweeView.class);
  }
}
