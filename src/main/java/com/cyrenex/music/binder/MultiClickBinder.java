/*
 * Attaches one throttled click listener to each of several views on bind, and disposes all of them
 * on unbind. The views are copied into a list once, when the binder is built.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.util.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MultiClickBinder implements Bindable {

    private Disposable[] subscriptions;
    private View.OnClickListener clickListener;
    private List<View> views;

    public MultiClickBinder(View.OnClickListener onClickListener, View... views) {
        this.clickListener = onClickListener;
        this.views = new ArrayList<>(views.length);
        for (int i = 0, l = views.length; i < l; i++) {
            this.views.add(views[i]);
        }
    }

    @Override
    public void bind() {
        View.OnClickListener onClickListener = this.clickListener;
        List<View> viewList = this.views;
        // A new array is built on each bind, with entry i holding the subscription for view i.
        // With no views the array is empty.
        Disposable[] subscriptionArray = new Disposable[viewList.size()];
        for (int i = 0; i < viewList.size(); ++i) {
            subscriptionArray[i] = ViewUtils.setThrottledClickListener(onClickListener, viewList.get(i));
        }
        this.subscriptions = subscriptionArray;
    }

    @Override
    public void unbind() {
        // Nothing is disposed when bind never ran (null) or the binder was built with no views
        // (length 0).
        boolean bl = this.subscriptions == null || this.subscriptions.length == 0;
        if (!bl) {
            for (Disposable subscription : this.subscriptions) {
                subscription.dispose();
            }
        }
    }
}
