/*
 * Inflates the layout from getLayoutId as the fragment's view and keeps it in mRootView for
 * subclasses.
 */
package com.cyrenex.common.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

  protected View mRootView;

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Passing the container with false applies its layout params without attaching the view; the
    // fragment manager adds the view itself.
    mRootView = inflater.inflate(getLayoutId(), container, false);
    return mRootView;
  }

  protected abstract int getLayoutId();
}
