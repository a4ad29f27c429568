/*
 * Shows a full-screen dimmed tip dialog with confirm and cancel buttons. The constructor takes the
 * PhoneBindListener and applies immersive window flags when the host activity is full screen.
 * onCreate inflates the layout, binds both buttons and hands each click to its own listener object
 * built with this dialog. It then stretches the window to fill the screen behind a 0.9 dim.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;
import app.util.CommonUtils;

public class PhoneBindTipsDialog extends Dialog {
  @BindView(R.id.confirm)
  View mConfirm;

  @BindView(R.id.cancel)
  View mCancel;

  PhoneBindListener listener;

  public PhoneBindTipsDialog(@NonNull Context context,PhoneBindListener listener) {
    super(context, R.style.Theme_Dialog_Pop_Common);
    this.listener=listener;
    try {
      // A context that is not an Activity throws on this cast; the exception is printed and
      // construction continues without the flags.
      if(CommonUtils.isFullScreen((Activity)context)){
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dg_phone_bind_tips);
    ButterKnife.bind(this);

    mConfirm.setOnClickListener(new PhoneBindTipsConfirmListener(this));

    mCancel.setOnClickListener(new PhoneBindTipsCancelListener(this));

    Window window = getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height =  WindowManager.LayoutParams.MATCH_PARENT;
    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    lp.dimAmount = 0.9f;
    window.setAttributes(lp);
    // Together these let a touch outside the content or the back key dismiss the dialog.
    setCanceledOnTouchOutside(true);
    setCancelable(true);
  }

  public interface PhoneBindListener  {
    void onConfirm();
    void onCancelClick();
  }
}
