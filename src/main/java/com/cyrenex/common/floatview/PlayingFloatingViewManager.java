/*
 * A lazily created singleton that owns at most one PlayingFloatingView and moves it between
 * activities' decor views. attach stores the activity's decor FrameLayout as the container and
 * re-parents the view into it. show builds the view, positioned from default shared preferences,
 * and adds it if a container is known. detach takes the view out. dismiss resets the view, removes
 * it on the main thread and drops it, so the next show builds a new one. Each time the view is
 * added, its remove target is looked up by id in the current container.
 */
package com.cyrenex.common.floatview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import app.resource.ViewIds;
import app.util.CommonUtils;
import com.cyrenex.common.AppContext;

public class PlayingFloatingViewManager {

    /**
     * volatile is needed for the double-checked locking in getInstance.
     */
    private static volatile PlayingFloatingViewManager instance;

    private FrameLayout container;

    private PlayingFloatingView playingView;

    private PlayingFloatingViewManager() {
    }

    public static PlayingFloatingViewManager getInstance() {
        if (instance == null) {
            synchronized (PlayingFloatingViewManager.class) {
                if (instance == null) {
                    instance = new PlayingFloatingViewManager();
                }
            }
        }
        return instance;
    }

    private FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // A stored 0, which is also the default, means right; any other value means left.
        int gravity = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).getInt("gravity", 0);
        if (gravity == 0) {
            params.gravity = Gravity.RIGHT;
        } else {
            params.gravity = Gravity.LEFT;
        }
        int margin = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).getInt("topMargin", 0);
        // 0 means nothing was saved, so the 200 dp default is used. A saved y of exactly 0 also
        // falls back to it.
        if (margin == 0) {
            margin = CommonUtils.dpToPx(AppContext.getContext(), 200.0F);
        }
        params.topMargin = margin;
        return params;
    }

    public PlayingFloatingView getPlayingView() {
        return playingView;
    }

    public PlayingFloatingViewManager dismiss() {

        // Posted to the main looper so dismiss can be called from any thread while the view is
        // only touched on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playingView != null) {

                    playingView.resetLayout();

                    if (ViewCompat.isAttachedToWindow(playingView)) {
                        if (container != null) {
                            container.removeView(playingView);
                        }
                    }

                    playingView = null;
                }
            }
        });
        return this;
    }

    /**
     * Returns null when the activity is null, or when the decor view is not a FrameLayout, because
     * the cast throws and the exception is caught.
     */
    private FrameLayout findDecorLayout(Activity activity) {
        if (activity == null) {
            return null;
        } else {
            try {
                return (FrameLayout) activity.getWindow().getDecorView();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public PlayingFloatingViewManager detach(Activity activity) {

        FrameLayout layout = findDecorLayout(activity);

        if (playingView != null && layout != null) {
            if (ViewCompat.isAttachedToWindow(playingView)) {
                layout.removeView(playingView);
            }
        }

        // The container is forgotten only if it belongs to this activity, so detaching an older
        // activity after a newer one attached keeps the newer container.
        if (container == layout) {
            container = null;
        }

        return this;
    }

    public PlayingFloatingViewManager show() {

        Context applicationContext = AppContext.getContext();
        // The lock stops two callers from both creating a view. The application context lets the
        // view move between activities.
        synchronized (this) {
            if (playingView == null) {

                playingView = new PlayingFloatingView(applicationContext.getApplicationContext());
                FrameLayout.LayoutParams layoutParams = createLayoutParams();
                playingView.setLayoutParams(layoutParams);
                playingView.addListener(new ManagerPlayingCallback(this));

                // Without a container, the view waits for the next attach to be added.
                if (container != null) {
                    container.addView(playingView);

                    playingView.resetRotation();
                    final ImageView remove = container.findViewById(ViewIds.audio_play_remove);
                    playingView.setRemoveView(remove);
                }
            }
        }
        return this;
    }

    public void collapse() {
        PlayingFloatingView view = getInstance().getPlayingView();
        if (view != null) {
            view.collapse();
        }
    }

    public PlayingFloatingViewManager attach(Activity activity) {

        FrameLayout layout = findDecorLayout(activity);
        // With no view yet, the container is only remembered, so a later show adds the view into
        // it.
        if (layout == null || playingView == null) {
            container = layout;
            return this;
        }

        // The view is already in this decor view, so nothing changes.
        if (playingView.getParent() == layout) {
            return this;
        }

        // A view can have only one parent, so it leaves the old container before being added to
        // the new one.
        if (container != null) {
            if (playingView.getParent() == container) {
                container.removeView(playingView);
            }
        }

        container = layout;

        container.addView(playingView);

        final ImageView remove = container.findViewById(ViewIds.audio_play_remove);
        playingView.setRemoveView(remove);

        return this;
    }
}
