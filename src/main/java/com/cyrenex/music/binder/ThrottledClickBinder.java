/*
 * While bound, attaches a ThresholdCallback to one view through ViewUtils.bindThreshold. On unbind
 * it disposes the subscription that call returned.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.util.ThresholdCallback;
import com.cyrenex.music.util.ViewUtils;

import io.reactivex.disposables.Disposable;

/**
 * Like ClickBinder, but uses bindThreshold, with intervalMillis as the click count.
 */
public class ThrottledClickBinder implements Bindable {

    private ThresholdCallback callback;
    private View view;
    private int intervalMillis;
    private Disposable subscription;

    public ThrottledClickBinder(ThresholdCallback callback, View view, int intervalMillis) {
        this.callback = callback;
        this.view = view;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void bind() {
        subscription = ViewUtils.bindThreshold(this.callback, this.view, this.intervalMillis);
    }

    @Override
    public void unbind() {
        // Expects bind to have run first, since subscription is null until then. The isDisposed
        // check makes a second unbind do nothing.
        if (!subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
