/*
 * Assigns the four views a QuestionsBinder needs, looking each up by id in the source view and
 * checking its class. A missing id or a wrong type makes the ButterKnife lookup throw and name the
 * field. QuestionsBinder fills these through ButterKnife.bind before using them.
 */
package com.cyrenex.music.post.binder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class QuestionsBinder_ViewBinding implements Unbinder {
  @UiThread
  public QuestionsBinder_ViewBinding(QuestionsBinder target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
  }

  /**
   * Releases nothing; the assigned fields stay set.
   */
  @Override
  public void unbind() {
  }
}
