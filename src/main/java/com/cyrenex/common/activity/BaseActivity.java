/*
 * Every screen built on this activity gets a shared frame: onCreate inflates the base layout, puts
 * the subclass layout into its content frame, picks the status-bar mode from vendor notch checks
 * or needStatusBar, and only then calls initView. Resume and pause are forwarded to the analytics
 * agent. The floating view is attached on resume and detached on stop.
 */
package com.cyrenex.common.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.common.R;
import com.githang.statusbar.StatusBarCompat;
import com.cyrenex.common.floatview.FloatingViewManager;
import com.cyrenex.common.log.Logger;
import app.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity {

  private static final String TAG = "BaseActivity";
  private boolean mStatusBarIsShowed = false; // 是否显示状态栏
  protected View contentView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout rootView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.activity_base, null);
    FrameLayout contentLayout = (FrameLayout) rootView.findViewById(R.id.content);

    int layoutId = this.getLayoutId();
    // Zero means the subclass has no layout; the frame is then left for initView to fill, as
    // BaseFragmentActivity does with a fragment.
    if (layoutId != 0) {
      contentView = LayoutInflater.from(this).inflate(layoutId, null);
      contentLayout.addView(contentView);
    }

    setContentView(rootView);
    boolean isNotch = false;
    // An exception from any vendor check is logged and leaves isNotch false, so needStatusBar
    // alone decides.
    try {
      // 小米
      if (CommonUtils.getIntProperty("ro.miui.notch", this) == 1
          || CommonUtils.hasNotchAtVivo(this)
          // oppo
          || getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")
          || CommonUtils.hasNotchAtHuawei(this)) {
        isNotch = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
      Logger.error(TAG, e);
    }

    if (isNotch || needStatusBar()) {
      showStatusBar();
    } else {
      hiddenStatusBar();
    }
    // Runs after the window flags are set and receives the content frame, not the inflated layout,
    // which stays in contentView.
    initView(contentLayout);
  }

  protected abstract void initView(View contentView);

  /** 默认有刘海屏的话需要显示状态栏 */
  protected boolean needStatusBar() {
    return false;
  }

  protected int getLayoutId() {
    return 0;
  }

  protected void hiddenStatusBar() {
    mStatusBarIsShowed = false;
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Clearing FORCE_NOT_FULLSCREEN keeps that flag from overriding fullscreen.
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
  }

  protected void showStatusBar() {
    mStatusBarIsShowed = true;
    StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      Window window = getWindow();
      // The translucent flag lets the layout draw under the status bar.
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 透明状态栏
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
    FloatingViewManager.Instance.attach(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    FloatingViewManager.Instance.detach(this);
  }
}
