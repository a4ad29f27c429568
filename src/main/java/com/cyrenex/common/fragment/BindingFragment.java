/*
 * Rebuilds a CompositeBinder each time the fragment's view is created: subclass bindings are added
 * through prepareBinder and bound, and then updatePresenters runs. The last binder is unbound in
 * onDestroy.
 */
package com.cyrenex.common.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;

public abstract class BindingFragment extends BaseFragment {
  private CompositeBinder mBinder;

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // onViewCreated can run again for the same instance when its view is recreated, so the
    // previous binder is unbound before it is replaced.
    if (null != mBinder) {
      mBinder.unbind();
    }
    mBinder = new CompositeBinder();
    prepareBinder(view, mBinder);
    mBinder.bind();
    updatePresenters();
  }

  protected abstract void updatePresenters();

  @Override
  public void onDestroy() {
    if (null != mBinder) {
      mBinder.unbind();
    }
    super.onDestroy();
  }

  protected abstract void prepareBinder(View view, CompositeBinder binder);
}
