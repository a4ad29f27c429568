/*
 * Binds PopMenuDialog's list, cancel and outside views by id from source and clears them on
 * unbind(). After one unbind() the target is null, so another call throws IllegalStateException.
 */
package com.cyrenex.music.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class PopMenuDialog_ViewBinding implements Unbinder {
  private PopMenuDialog target;

  @UiThread
  public PopMenuDialog_ViewBinding(PopMenuDialog target, View source) {
    this.target = target;

    // The list view must be a RecyclerView; a missing id or another view type makes
    // findRequiredViewAsType throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.outside = Utils.findRequiredView(source, R.id.outside, "field 'outside'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PopMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.cancel = null;
    target.outside = null;
  }
}
