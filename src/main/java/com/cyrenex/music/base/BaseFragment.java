/*
 * Base fragment whose onCreateView inflates the subclass's getLayoutId layout against the
 * container without attaching it, keeps it in mRootView and returns it.
 */
package com.cyrenex.music.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base Fragment
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Fragment's rootView
     */
    protected View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    /**
     * 提供各自的 layout
     */
    protected abstract int getLayoutId();
}
