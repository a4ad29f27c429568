/*
 * Process-wide singleton holding the floating playing view and the window decor view it sits in;
 * attach() moves that view into a new activity's decor view and hide() collapses it. Its fields
 * are package-private so ClearRunnable can remove the view and drop it. No method of this class
 * assigns playingView a view, so attach only records the parent until other package code sets it.
 */
package com.cyrenex.common.floatview;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.resource.ViewIds;

/**
 * 负责应用区域浮动控件的显示和隐藏
 */
public class FloatingViewController {

    private static volatile FloatingViewController instance;

    FrameLayout parentLayout;

    PlayingFloatingView playingView;

    private FloatingViewController() {
    }

    public static FloatingViewController getInstance() {
        // Double-checked locking; the volatile field makes a fully built instance visible to other
        // threads.
        if (instance == null) {
            synchronized (FloatingViewController.class) {
                if (instance == null) {
                    instance = new FloatingViewController();
                }
            }
        }
        return instance;
    }

    /**
     * 把浮动控件添加到界面的根节点中
     */
    public FloatingViewController attach(Activity activity) {

        FrameLayout parent = null;
        if (activity != null) {
            try {
                // A window without a decor view of type FrameLayout throws here; parent then stays
                // null, which clears parentLayout below.
                parent = (FrameLayout) activity.getWindow().getDecorView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (parent != null && playingView != null) {
            if (playingView.getParent() == parent) {
                //  already attached to the target view
                return this;
            }
            if (parentLayout != null && playingView.getParent() == parentLayout) {
                parentLayout.removeView(playingView);
            }
            parentLayout = parent;
            parentLayout.addView(playingView);
            ImageView rm = parent.findViewById(ViewIds.audio_play_remove);
            playingView.setRemoveView(rm);
            return this;
        }
        parentLayout = parent;
        return this;
    }

    /**
     * 隐藏浮动显示区域
     */
    public void hide() {
        PlayingFloatingView playingFloatingView = getInstance().playingView;
        if (playingFloatingView != null) {
            playingFloatingView.collapse();
        }
    }
}
