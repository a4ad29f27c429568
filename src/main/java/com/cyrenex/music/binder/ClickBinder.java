/*
 * Keeps the Disposable that ViewUtils returns when the click listener is attached, so unbind can
 * detach the listener again. Each bind attaches the listener once.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.util.ViewUtils;

import io.reactivex.disposables.Disposable;

/**
 * While bound, routes clicks on the view to the listener through ViewUtils.setThrottledClickListener.
 */
public class ClickBinder implements Bindable {

    private Disposable subscription;

    private View.OnClickListener clickListener;
    private View view;

    public ClickBinder(View view, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void bind() {
        subscription = ViewUtils.setThrottledClickListener(clickListener, view);
    }

    @Override
    public void unbind() {
        // The null check covers unbind before any bind, and the isDisposed check makes a second
        // unbind do nothing.
        if (null != subscription && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
