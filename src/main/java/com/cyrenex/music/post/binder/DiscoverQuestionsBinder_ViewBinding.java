/*
 * Binds DiscoverQuestionsBinder's list, refresh layout and loading layout fields to the views with
 * those ids in a root view, and nulls them on unbind.
 */
package com.cyrenex.music.post.binder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class DiscoverQuestionsBinder_ViewBinding implements Unbinder {
  private DiscoverQuestionsBinder target;

  public DiscoverQuestionsBinder_ViewBinding(DiscoverQuestionsBinder target, View source) {
    this.target = target;

    // Each view is checked against its field type; a missing or mistyped view fails with an
    // exception naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverQuestionsBinder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLoadingLayout = null;
  }
}
