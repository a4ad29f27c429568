/*
 * From initView, this activity builds a CompositeBinder, lets the subclass fill it through
 * prepareBinder, binds it and only then calls updatePresenters; onDestroy unbinds it before the
 * activity is torn down.
 */
package com.cyrenex.music.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.cyrenex.common.binder.CompositeBinder;

public abstract class BindingActivity extends BaseActivity {

    protected CompositeBinder mBinder;

    @Override
    protected void initView(@NonNull View rootView) {
        mBinder = new CompositeBinder();
        prepareBinder(rootView, mBinder);
        mBinder.bind();
        updatePresenters();
    }

    protected abstract void prepareBinder(View rootView, CompositeBinder binder);

    protected abstract void updatePresenters();

    @Override
    public void onDestroy() {
        mBinder.unbind();
        super.onDestroy();
    }

}
