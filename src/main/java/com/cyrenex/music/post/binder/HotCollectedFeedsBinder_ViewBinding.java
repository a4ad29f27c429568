/*
 * Adds HotCollectedFeedsBinder's toolbar to the post-list bindings of its base class.
 */
package com.cyrenex.music.post.binder;

import android.view.View;

import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.PostsBinder_ViewBinding;

public class HotCollectedFeedsBinder_ViewBinding extends PostsBinder_ViewBinding {
  private HotCollectedFeedsBinder target;

  public HotCollectedFeedsBinder_ViewBinding(HotCollectedFeedsBinder target, View source) {
    // The base fields are bound first; the toolbar is then looked up by id and checked to be a
    // WToolbar.
    super(target, source);

    this.target = target;

    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
  }
}
