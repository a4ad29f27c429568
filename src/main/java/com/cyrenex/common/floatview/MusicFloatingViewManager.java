/*
 * Singleton that owns the floating player view, shows it over the current activity's window and
 * moves it between activities. show() builds the view once, placed from default shared
 * preferences; attach() and detach() follow activity changes by re-parenting it into each window's
 * decor view; dismiss() removes and drops it on the main thread. The view's remove callback routes
 * back to dismiss(), after which the next show() builds a fresh view.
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

/**
 * 负责应用区域浮动控件的显示和隐藏
 */
public class MusicFloatingViewManager {

    private static volatile MusicFloatingViewManager instance;

    private FrameLayout parentLayout;

    private PlayingFloatingView playingView;

    private MusicFloatingViewManager() {
    }


    public static MusicFloatingViewManager getInstance() {
        if (instance == null) {
            synchronized (MusicFloatingViewManager.class) {
                if (instance == null) {
                    instance = new MusicFloatingViewManager();
                }
            }
        }
        return instance;
    }


    private FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // A stored gravity of 0, or none at all, pins the view to the right edge; any other value
        // pins it left.
        int gravity = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).getInt("gravity", 0);
        if (gravity == 0) {
            layoutParams.gravity = Gravity.RIGHT;
        } else {
            layoutParams.gravity = Gravity.LEFT;
        }

        layoutParams.topMargin = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).getInt("topMargin", 0);

        // An absent or zero topMargin falls back to 200 dp, so a saved offset of exactly zero
        // cannot be kept.
        if (layoutParams.topMargin == 0) {
            layoutParams.topMargin = CommonUtils.dpToPx(AppContext.getContext(), 200);
        }
        return layoutParams;
    }

    public PlayingFloatingView getPlayingView() {
        return playingView;
    }

    public MusicFloatingViewManager dismiss() {
        // Posting makes the removal run on the main thread whatever thread calls dismiss, but it
        // runs later, so playingView is still set when this returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (playingView != null) {
                    playingView.resetLayout();
                    if (ViewCompat.isAttachedToWindow(playingView) && parentLayout != null) {
                        parentLayout.removeView(playingView);
                    }
                    playingView = null;
                }
            }
        });
        return this;
    }

    private FrameLayout findDecorView(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            return (FrameLayout) activity.getWindow().getDecorView();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 把浮动控件添加到界面的根节点中
     */
    public MusicFloatingViewManager attach(Activity activity) {
        FrameLayout parent = findDecorView(activity);
        if (parent != null && playingView != null) {
            if (playingView.getParent() == parent) {
                //  already attached to the target view
                return this;
            }
            // A view can have only one parent, so it is taken out of the previous window before
            // being added here; the remove button is then looked up again in the new window.
            if (parentLayout != null && playingView.getParent() == parentLayout) {
                parentLayout.removeView(playingView);
            }
            parentLayout = parent;
            parentLayout.addView(playingView);
            ImageView rm = parent.findViewById(ViewIds.audio_play_remove);
            playingView.setRemoveView(rm);

            return this;
        }
        // Without a view, or without a decor view, only the parent is recorded; a null activity
        // therefore clears it, and show() will then build the view without adding it.
        parentLayout = parent;
        return this;
    }

    /**
     * 把浮动控件从根控件中删除
     */
    public MusicFloatingViewManager detach(Activity activity) {
        FrameLayout parent = findDecorView(activity);
        // Removes only from this activity's decor view; removeView does nothing for a child this
        // parent does not hold.
        if (playingView != null && parent != null && ViewCompat.isAttachedToWindow(playingView)) {
            parent.removeView(playingView);
        }
        // The remembered parent is cleared only if it is this activity's window, so detaching an
        // old activity after a new one attached keeps the new parent.
        if (parentLayout == parent) {
            parentLayout = null;
        }
        return this;
    }


    private class ManagerCallback implements PlayingCallback {


        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onAttach() {

        }

        @Override
        public void onDetach() {
        }

        @Override
        public void onRemove() {
            dismiss();
        }
    }


    public MusicFloatingViewManager show() {
        Context context = AppContext.getContext();
        // The lock keeps two concurrent show() calls from each building a view; the view gets the
        // application context rather than an activity's.
        synchronized (this) {
            if (playingView == null) {
                playingView = new PlayingFloatingView(context.getApplicationContext());
                playingView.setLayoutParams(createLayoutParams());
                playingView.addListener(new MusicFloatingViewManager.ManagerCallback());
                // Without a known parent the view is built but not added; a later attach() adds
                // it.
                if (parentLayout != null) {
                    parentLayout.addView(playingView);
                    playingView.resetRotation();

                    ImageView removeView = parentLayout.findViewById(ViewIds.audio_play_remove);
                    playingView.setRemoveView(removeView);
                }
            }
        }
        return this;
    }

    /**
     * 隐藏浮动显示区域
     */
    public void hide() {
        PlayingFloatingView playingFloatingView = getInstance().getPlayingView();
        if (playingFloatingView != null) {
            playingFloatingView.collapse();
        }
    }

}
