/*
 * Shows a centred invite card for a User, with avatar, name, and a title and icon picked by the
 * call type. onCreate inflates the layout, binds the views and fills them from the user. It then
 * hands cancel and confirm to their own listeners, each built with this dialog, and sizes the
 * window to full width with a strong dim behind it. Tapping outside cancels the dialog.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.model.User;

import app.util.CommonUtils;

/**
 * 三分钟连线、不限时连线
 * 邀请对话框
 */
public class RoamCallMessageConfirmDialog extends Dialog {

  @BindView(R.id.confirm)
  View mConfirm;
  @BindView(R.id.cancel)
  View mCancel;

  @BindView(R.id.avatar)
  SimpleDraweeView mAvatar;

  @BindView(R.id.name)
  TextView mName;
  @BindView(R.id.title)
  TextView mTitle;
  User user;
  //3 不限时连线  其他 三分钟连线
  int type;

  public RoamCallMessageConfirmDialog(@NonNull Context context,User user,int type) {
    super(context, R.style.Theme_Dialog_Pop_Common_Transparent);
    this.type = type;
    this.user = user;
    try {
      // Casting a non-Activity context throws; the catch logs it and immersive mode is skipped.
      if (CommonUtils.isFullScreen((Activity) context)) {
        CommonUtils.setImmersiveMode(getWindow().getDecorView());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dg_send_roam_invite_message);
    ButterKnife.bind(this);
    // Only exactly 3 picks the unlimited-call title and the play-together icon; any other value,
    // such as 0 or 2, falls to the three-minute variant.
    if(type == 3){
      //不限时连线
      mTitle.setText("不限时连线邀请");
      mTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_play_together,0,0,0);
    }else {
      //三分钟连线
      mTitle.setText("三分钟连线邀请");
      mTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_roam_song_green,0,0,0);
    }
    // user must be non-null here, or these two lines throw a NullPointerException.
    mName.setText(user.name);
    mAvatar.setImageURI(user.avatar);

    mCancel.setOnClickListener(new RoamCallConfirmDismissListener(this));
    mConfirm.setOnClickListener(new ChatCallNavListener(this));

    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();

    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;

    params.gravity = Gravity.CENTER;
    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    // With 0.8 the content behind is darkened to 80 percent, on top of the FLAG_DIM_BEHIND added
    // above.
    params.dimAmount = 0.8f;
    window.setAttributes(params);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
  }
}
