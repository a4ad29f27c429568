/*
 * Fills the four view fields of a ChannelMessagesBinder from a layout. ButterKnife.bind finds this
 * class by the binder's class name and calls this constructor with the root view.
 */
package com.cyrenex.music.channel.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class ChannelMessagesBinder_ViewBinding implements Unbinder {
  @UiThread
  public ChannelMessagesBinder_ViewBinding(ChannelMessagesBinder target, View source) {
    // Each lookup goes through Utils.findRequiredViewAsType, which throws IllegalStateException
    // naming the field if the id is absent or the view has another class, so the layout must
    // contain list, refresh, loading_layout and date.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
