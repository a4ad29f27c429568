/*
 * Provides the shared activity shell. onCreate nests the subclass layout in the base frame's
 * content container and sets the result as the window content. It then picks either a translucent
 * status bar or fullscreen, and finally calls initView. The needStatusBar, getLayoutId and
 * attachFloatingView hooks steer this flow. Each resume and pause is reported to the analytics
 * agent, and the floating views attach in onResume and detach in onStop.
 */
package com.cyrenex.music.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonUtils;

import com.githang.statusbar.StatusBarCompat;
import com.cyrenex.common.floatview.FloatingViewController;
import com.cyrenex.common.floatview.MusicFloatingViewManager;
import com.cyrenex.common.floatview.PlayingFloatingViewManager;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.R;
import com.umeng.analytics.MobclickAgent;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Base activity
 */
public abstract class BaseActivity extends SwipeBackActivity {

    private static final String TAG = "BaseActivity";
    protected View contentView;
    private boolean mStatusBarIsShowed = false;

    /**
     * 是否需要状态栏
     */
    protected boolean needStatusBar() {
        return false;
    }

    /**
     * 隐藏状态栏
     */
    protected void hiddenStatusBar() {
        mStatusBarIsShowed = false;
        Window window = getWindow();
        // Adding FLAG_FULLSCREEN hides the status bar; FLAG_FORCE_NOT_FULLSCREEN is cleared
        // because it would keep the bar shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * 显示状态栏
     */
    protected void showStatusBar() {
        mStatusBarIsShowed = true;
        // A transparent colour plus the translucent flag from API 19 lets the layout draw under
        // the status bar.
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 子类用于初始化 View
     */
    protected abstract void initView(@NonNull View rootView);

    /**
     * 子类用于提供各自的 layout
     */
    protected int getLayoutId() {
        return R.layout.activity_base;
    }

    /**
     * 是否在页面可见时挂载悬浮窗
     */
    protected boolean attachFloatingView() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The outer frame is always activity_base; getLayoutId only picks what goes inside its
        // content container.
        FrameLayout rootView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        FrameLayout contentView = (FrameLayout) rootView.findViewById(R.id.content);
        int layoutId = getLayoutId();
        // With a layout id of 0 the container stays empty and the field contentView stays null.
        if (layoutId != 0) {
            this.contentView = LayoutInflater.from(this).inflate(layoutId, null);
            contentView.addView(this.contentView);
        }
        setContentView(rootView);
        boolean hasNotch = false;
        // If the notch check throws, the error is logged and the page counts as having no notch,
        // so it goes fullscreen unless needStatusBar returns true.
        try {
            hasNotch = CommonUtils.hasNotch(this);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorWithCause(TAG, "", e);
        }
        if (hasNotch || needStatusBar()) {
            showStatusBar();
        } else {
            hiddenStatusBar();
        }


        // initView gets the container frame, not the inflated subclass layout held in
        // this.contentView.
        initView(contentView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (attachFloatingView()) {
            PlayingFloatingViewManager.getInstance().attach(this);
            MusicFloatingViewManager.getInstance().attach(this);
            FloatingViewController.getInstance().attach(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (attachFloatingView()) {
            PlayingFloatingViewManager.getInstance().detach(this);
            MusicFloatingViewManager.getInstance().detach(this);
        }
    }
}
