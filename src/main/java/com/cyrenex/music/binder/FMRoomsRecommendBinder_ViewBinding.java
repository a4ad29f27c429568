/*
 * Assigns the list field of FMRoomsRecommendBinder from the R.id.list view, cast to RecyclerView.
 * The lookup throws if that id is missing.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class FMRoomsRecommendBinder_ViewBinding implements Unbinder {
  @UiThread
  public FMRoomsRecommendBinder_ViewBinding(FMRoomsRecommendBinder target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
