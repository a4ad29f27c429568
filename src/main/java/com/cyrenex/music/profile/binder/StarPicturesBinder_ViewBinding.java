/*
 * Finds the loading layout, list and back button of the star pictures layout by id and stores them
 * in StarPicturesBinder's fields when ButterKnife.bind runs; a missing id or a view of the wrong
 * class throws.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class StarPicturesBinder_ViewBinding implements Unbinder {
  @UiThread
  public StarPicturesBinder_ViewBinding(StarPicturesBinder binder, View view) {
    binder.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    binder.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    binder.mBack = Utils.findRequiredView(view, R.id.back, "field 'mBack'");
  }

  @Override
  public void unbind() {
    // The bound views are left in place.
  }
}
