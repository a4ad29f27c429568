/*
 * A floating playing widget: a spinning avatar plus next and fm buttons, whose container widens
 * and narrows, built on FloatingDragView's drag and snap. onTap hit-tests the press point and
 * turns it into PlayingCallback events for every registered listener; a tap on the collapsed
 * widget widens it to targetWidth instead. While dragging, onDragStart slides the remove view in
 * by animating its bottom margin to 0. On release, onHoverUpdate either reports onAttach when the
 * drop hit the remove view, or slides it back to hiddenBottomMargin and saves the view's y and
 * side to default shared preferences. widthAnimator, marginAnimator and rotate are kept so later
 * calls can cancel or replace them.
 */
package com.cyrenex.common.floatview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import app.util.CommonUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.AppContext;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class PlayingFloatingView extends FloatingDragView {

    /**
     * CopyOnWriteArraySet lets a callback add or remove listeners while the loops below iterate
     * over them, and ignores duplicate registrations.
     */
    private Set<PlayingCallback> listeners = new CopyOnWriteArraySet<>();

    /**
     * Inflates the layout into this view and looks up the children first. startRotation uses
     * avatar, so it must run last.
     */
    public PlayingFloatingView(@NonNull Context context) {
        super(context, null);

        inflate(context, LayoutIds.widget_floating_playing, this);

        floatContainer = findViewById(ViewIds.float_container);
        avatar = findViewById(ViewIds.avatar);

        nextButton = findViewById(ViewIds.next);
        fmButton = findViewById(ViewIds.fm);

        progressBar = findViewById(ViewIds.progress);

        startRotation();
    }

    public FrameLayout floatContainer;

    public SimpleDraweeView avatar;

    public ImageView nextButton;
    public ImageView fmButton;

    public ProgressBar progressBar;

    /**
     * Width of the collapsed widget, captured from getWidth on the first expanding tap. It is 0
     * until then.
     */
    int collapsedWidth;

    /**
     * Expanded width: 134 dp, or 186 dp after setExpandWithFM(true).
     */
    int targetWidth = CommonUtils.dpToPx(getContext(), 134.0F);

    /**
     * The bottom margin that parks the remove view, used as the end of the hide animation.
     */
    int hiddenBottomMargin = -CommonUtils.dpToPx(AppContext.getContext(), 65.0F);

    ValueAnimator widthAnimator;

    ValueAnimator marginAnimator;

    private ValueAnimator rotate;

    public void addListener(PlayingCallback listener) {
        this.listeners.add(listener);
    }

    public void removeListener(PlayingCallback listener) {
        if (listeners.contains(listener)) {
            this.listeners.remove(listener);
        }
    }

    /**
     * Stops only a running margin animation, so a new one does not fight the old one over
     * bottomMargin.
     */
    private void cancel() {
        if (marginAnimator != null && marginAnimator.isRunning()) {
            marginAnimator.cancel();
        }
    }

    @Override
    protected void onDragStart() {
        if (removeView != null) {
            // 开始拖动时 显示移除控件
            cancel();
            // 0.2s 平滑过渡
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) removeView.getLayoutParams();
            // Animates from the current margin, so a remove view that is partly hidden continues
            // from where it is.
            animateMargin(params.bottomMargin, 0);
        }
    }

    /**
     * Replaces any running spin with a new one that makes one linear turn every 8 s and repeats
     * forever. Int values move the avatar in whole degrees.
     */
    private void startRotation() {
        if (rotate != null) {
            rotate.cancel();
            rotate = null;
        }

        rotate = ObjectAnimator.ofInt(0, 360);
        rotate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int rotationEx = (int) animation.getAnimatedValue();
                avatar.setRotation(rotationEx);
            }
        });
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(8000);
        rotate.setRepeatCount(ValueAnimator.INFINITE);
        rotate.setRepeatMode(ObjectAnimator.RESTART);
        rotate.start();
    }

    /**
     * Every listener gets onDetach before the spin is restarted.
     */
    public void resetRotation() {
        // 收尾工作
        for (PlayingCallback listener : listeners) {
            listener.onDetach();
        }
        startRotation();
    }

    public void collapse() {

        // A GONE next button marks the collapsed state, so repeated calls do not restart the
        // animation.
        if (nextButton.getVisibility() == View.GONE) {
            return;
        }

        // The fm button is hidden only when the expanded layout shows it.
        if (expandWithFm) {
            fmButton.setVisibility(View.GONE);
        }
        nextButton.setVisibility(View.GONE);

        widthAnimator = ObjectAnimator.ofInt(targetWidth, collapsedWidth);
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int width = (int) animation.getAnimatedValue();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) floatContainer.getLayoutParams();
                params.width = width;
                floatContainer.setLayoutParams(params);
            }
        });
        widthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) floatContainer.getLayoutParams();
                // Writes the exact final width, then drops the animator and its listeners.
                params.width = collapsedWidth;
                floatContainer.setLayoutParams(params);

                if (widthAnimator != null) {
                    widthAnimator.removeAllUpdateListeners();
                    widthAnimator.removeAllListeners();
                    widthAnimator = null;
                }
            }
        });
        widthAnimator.setDuration(200).start();
    }

    /**
     * Stops the spin and puts the remove view's bottom margin back to -65 dp. The manager calls
     * this before it removes the view.
     */
    public void resetLayout() {
        if (rotate != null) {
            rotate.cancel();
            rotate = null;
        }

        if (removeView != null) {
            int dropMapMarginTop = -CommonUtils.dpToPx(AppContext.getContext(), 65.0F);//65dp
            FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams) removeView.getLayoutParams();
            mLayoutParams.bottomMargin = dropMapMarginTop;
            removeView.setLayoutParams(mLayoutParams);
        }
    }

    /**
     * The view is built with the application context, so the hosting activity's context comes from
     * the parent. Returns null when the view has no parent.
     */
    public Context getActivityContext() {
        ViewParent parent = getParent();
        if (parent != null) {
            return ((View) parent).getContext();
        }
        return null;
    }

    boolean expandWithFm;

    public void setExpandWithFM(boolean expand) {
        expandWithFm = expand;
        // Also changes the width that the next expansion animates to.
        targetWidth = CommonUtils.dpToPx(getContext(), expand ? 186.0F : 134.0F);
    }

    @Override
    protected void onTap(PointF downPoint, PointF upPoint) {

        // Hit-testing uses the press point, so the button under the finger at ACTION_DOWN wins. A
        // disabled button consumes the tap and nothing is reported.
        if (fmButton.getVisibility() == View.VISIBLE && isInside(downPoint, fmButton)) {
            if (!fmButton.isEnabled()) {
                return;
            }
            for (PlayingCallback listener : listeners) {
                listener.onStop();
            }
        } else if (nextButton.getVisibility() == View.VISIBLE && isInside(downPoint, nextButton)) {
            if (!nextButton.isEnabled()) {
                return;
            }
            for (PlayingCallback listener : listeners) {
                listener.onRemove();
            }
        } else {

            // A non-visible next button means the widget is collapsed.
            boolean collapsed = nextButton.getVisibility() != View.VISIBLE;

            if (collapsed) {
                // The first expansion records the current collapsed width, so later collapses
                // return to it.
                if (collapsedWidth == 0) {
                    collapsedWidth = getWidth();
                }
                widthAnimator = ObjectAnimator.ofInt(collapsedWidth, targetWidth);
                widthAnimator.addUpdateListener(new PlayingWidthUpdateListener(this));
                widthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                widthAnimator.addListener(new PlayingAnimationEndListener(this));
                widthAnimator.setDuration(200).start();
            }

            // Only a tap on an already expanded widget, outside both buttons, reports onStart. A
            // tap on a collapsed widget only expands it.
            if (!collapsed) {
                for (PlayingCallback listener : listeners) {
                    listener.onStart();
                }
            }
        }
    }

    @Override
    protected void onHoverUpdate(PointF upPoint) {

        if (removeView == null) {// 如果 当前没有 移除控件 直接 退出 来 不做 动画计算
            return;
        }

        // 这里判断手指 抬起的点 是不是落在移除控件的区域内
        boolean hitTarget = isInside(upPoint, removeView);
        // On a hit, listeners get onAttach and the remove view jumps to its hidden margin without
        // animating.
        if (hitTarget) {
            for (PlayingCallback listener : listeners) {
                listener.onAttach();
            }
            cancel();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) removeView.getLayoutParams();
            params.bottomMargin = hiddenBottomMargin;
            removeView.setLayoutParams(params);
        } else {
            // 移除控件动画 隐藏
            cancel();
            FrameLayout.LayoutParams removeParams = (FrameLayout.LayoutParams) removeView.getLayoutParams();
            animateMargin(removeParams.bottomMargin, hiddenBottomMargin);

            // 存储最新的 playing view 的 y值 和 gravity.
            Context applicationContext = getContext().getApplicationContext();
            int y = (int) getY();
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putInt("topMargin", y).commit();
            int gravity = isOnLeftSide() ? 1 : 0;
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putInt("gravity", gravity).commit();
        }
    }

    /**
     * Keeps a single margin animation at a time: callers run cancel first, and the end listener
     * sets the exact target and clears marginAnimator.
     */
    private void animateMargin(int from, final int to) {
        marginAnimator = ObjectAnimator.ofInt(from, to);
        marginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int bottomMargin = (int) animation.getAnimatedValue();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) removeView.getLayoutParams();
                params.bottomMargin = bottomMargin;
                removeView.setLayoutParams(params);
            }
        });
        marginAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        marginAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) removeView.getLayoutParams();
                params.bottomMargin = to;
                removeView.setLayoutParams(params);

                marginAnimator.removeAllUpdateListeners();
                marginAnimator.removeAllListeners();
                marginAnimator = null;
            }
        });
        marginAnimator.setDuration(200).start();
    }
}
