/*
 * Helpers that attach RxBinding click streams and view animations. A throttled click forwards at
 * most one click per 200 ms window to a listener, and bindThreshold buffers a burst of clicks and
 * fires once when the burst is long enough. The hide and show helpers run an animation, change
 * visibility at its end or start, and then notify an optional callback.
 */
package com.cyrenex.music.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyrenex.music.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ViewUtils {

    public static Disposable setThrottledClickListener(View.OnClickListener listener, View view) {
        // throttleFirst passes the first click and drops the rest for 200 ms, so a quick double
        // tap gives one onClick; dispose the returned Disposable to stop listening.
        return com.jakewharton.rxbinding2.view.RxView.clicks(view)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClickForwarder(listener, view));
    }

    public interface AnimationCallback {
        void onFinished();
    }

    public static void hide(final View view) {
        // Uses the guide_hide animation with no callback; the view becomes GONE when it ends.
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.guide_hide);
        anim.setAnimationListener(new HideOnEndListener(view, null));
        view.startAnimation(anim);
    }

    public static void hide(View view, AnimationCallback callback, int animId) {
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), animId);
        anim.setAnimationListener(new HideOnEndListener(view, callback));
        view.startAnimation(anim);
    }

    public static void show(View view) {
        show(view, null, R.anim.guide);
    }

    public static void show(final View view, final AnimationCallback callback, int animId) {
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), animId);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility is set at the start so the view is seen while it animates in.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(anim);
    }

    /**
     * Same as show(view, callback, animId).
     */
    public static void startAnimation(View view, AnimationCallback callback, int animId) {
        show(view, callback, animId);
    }

    // Fires the callback once a burst of at least "count" clicks has ended
    public static Disposable bindThreshold(ThresholdCallback callback, View view, int count) {
        // share() lets the buffered stream and the debounce that closes each buffer read one click
        // subscription.
        final Observable<Object> click = com.jakewharton.rxbinding2.view.RxView.clicks(view).share();
        // Each buffer closes after count * 30 ms with no click; with count 5 the quiet gap is 150
        // ms, so five or more clicks each less than 150 ms apart fire the callback once.
        return click.buffer(click.debounce(count * 30, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ThresholdConsumer(count, callback));
    }
}
