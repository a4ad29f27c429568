/*
 * Adds DiscoverBinder's create button to the post-list bindings of its base class.
 */
package com.cyrenex.music.post.binder;

import android.view.View;

import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.binder.PostsBinder_ViewBinding;

public class DiscoverBinder_ViewBinding extends PostsBinder_ViewBinding {
  private DiscoverBinder target;

  public DiscoverBinder_ViewBinding(DiscoverBinder target, View source) {
    // The base-class fields are bound first, then mCreate is looked up by id in the same root.
    super(target, source);

    this.target = target;

    target.mCreate = Utils.findRequiredView(source, R.id.create, "field 'mCreate'");
  }
}
