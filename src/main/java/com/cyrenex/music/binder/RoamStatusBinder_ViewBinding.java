/*
 * Fills the view fields of a RoamStatusBinder from a root view, looking up a close view, a
 * RecyclerView list, a LoadingLayout and a SwipeRefreshLayout by resource id.
 */
package com.cyrenex.music.binder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class RoamStatusBinder_ViewBinding implements Unbinder {
  private RoamStatusBinder target;

  public RoamStatusBinder_ViewBinding(RoamStatusBinder target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing under source, so the layout must hold all
    // four ids; the quoted field names label that error.
    target.mClose = butterknife.internal.Utils.findRequiredView(source, R.id.close, "field 'mClose'");
    target.mList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mLoadingLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mSwipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Empty, so the target keeps its views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
