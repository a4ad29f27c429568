/*
 * Assigns ChannelsBinder's list, loading layout and refresh layout from the bound view. The
 * ButterKnife.bind call in the ChannelsBinder constructor runs this before any child binder is
 * added.
 */
package com.cyrenex.music.channel.binder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class ChannelsBinder_ViewBinding implements Unbinder {
  @UiThread
  public ChannelsBinder_ViewBinding(ChannelsBinder target, View source) {
    // A missing id, or a view of another class, makes findRequiredViewAsType throw
    // IllegalStateException, so the layout must provide list, loading_layout and refresh.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
