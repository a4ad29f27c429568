/*
 * Presents a full-width menu pinned to the top of the screen with three actions, minimize, exit
 * and report, each forwarded to the RoamCallMenuListener given at construction. The dialog does
 * nothing on these taps beyond the callback and does not dismiss itself.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;

import app.util.CommonUtils;

public class RoamCallMenuDialog extends Dialog {
  private RoamCallMenuListener listener;

  @BindView(R.id.report)
  View mReport;
  @BindView(R.id.minimize)
  View mMinimize;
  @BindView(R.id.exit)
  View mExit;

  public RoamCallMenuDialog(@NonNull Context context, RoamCallMenuListener listener) {
    super(context, R.style.Theme_Dialog_Pop);
    // A non-Activity context makes the cast throw; the exception is logged and the dialog opens
    // without immersive mode.
    try {
      if (CommonUtils.isFullScreen((Activity) context)) {
        CommonUtils.setImmersiveMode(getWindow().getDecorView());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    this.listener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dg_roam_call_menu);
    ButterKnife.bind(this);

    // Unlike the bottom sheets, this panel hangs from the top, and no dim flag is added here.
    Window window = getWindow();
    final WindowManager.LayoutParams window_parameter = window.getAttributes();
    window_parameter.width = ViewGroup.LayoutParams.MATCH_PARENT;
    window_parameter.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window_parameter.gravity = Gravity.TOP;
    window.setAttributes(window_parameter);
    setCancelable(true);

    mMinimize.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A null listener is allowed: each of the three buttons then does nothing.
        if (null != listener) {
          listener.onMinimize();
        }
      }
    });

    mExit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != listener) {
          listener.onExit();
        }
      }
    });

    mReport.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != listener) {
          listener.onReport();
        }
      }
    });
  }

  /**
   * Called from the button clicks. The dialog stays open, so a handler that should close it must
   * dismiss it.
   */
  public interface RoamCallMenuListener {
    public void onMinimize();

    public void onExit();

    public void onReport();
  }
}
