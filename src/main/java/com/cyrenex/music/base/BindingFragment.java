/*
 * Fragment counterpart of BindingActivity: each time a view is created, a fresh CompositeBinder is
 * prepared, bound and followed by updatePresenters, and onDestroy unbinds the last one.
 */
package com.cyrenex.music.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyrenex.common.binder.CompositeBinder;

public abstract class BindingFragment extends BaseFragment {

    private CompositeBinder mBinder;

    @Override
    public void onDestroy() {
        // Null when no view was ever created.
        if (mBinder != null)
            mBinder.unbind();

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fragment can recreate its view while the instance lives on, so the previous binder is
        // unbound before it is replaced.
        if (mBinder != null)
            mBinder.unbind();
        mBinder = new CompositeBinder();
        prepareBinder(view, mBinder);
        mBinder.bind();

        updatePresenters();
    }

    protected abstract void updatePresenters();

    protected abstract void prepareBinder(View rootView, CompositeBinder binder);
}
