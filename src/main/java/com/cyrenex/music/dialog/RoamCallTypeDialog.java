/*
 * Bottom sheet that lets the user pick how to call a given User. One button starts
 * RoamSongCallActivity with room type 2, another starts PlayTogetherActivity with category 3, and
 * cancel just closes. Each call button starts its screen before dismissing, passing this dialog's
 * context and the stored user.
 */
package com.cyrenex.music.dialog;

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
import com.cyrenex.music.model.User;
import com.cyrenex.music.roam.PlayTogetherActivity;
import com.cyrenex.music.roam.RoamSongCallActivity;

public class RoamCallTypeDialog extends Dialog {

  @BindView(R.id.roam_call)
  View mRoamCall;
  @BindView(R.id.play_together_call)
  View mPlayCall;
  @BindView(R.id.cancel)
  View cancel;
  private User user;

  /**
   * No Activity cast or immersive-mode setup happens here, so any Context can construct it.
   */
  public RoamCallTypeDialog(@NonNull Context context, User user) {
    super(context, R.style.Theme_Dialog_Pop);
    this.user = user;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dg_roam_call_type);

    ButterKnife.bind(this);

    // The window is full width at the bottom, with the background dimmed and the pop animation for
    // entry and exit.
    Window window = getWindow();
    final WindowManager.LayoutParams params = window.getAttributes();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.BOTTOM;
    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    window.setAttributes(params);
    setCancelable(true);
    window.setWindowAnimations(R.style.Pop_Dialog_Animation);
    // The activity is started first and the dialog dismissed after, in the same click. The user
    // given at construction is passed unchanged, null included.
    mRoamCall.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        RoamSongCallActivity.startWithRoomType(getContext(), user, 2);
        dismiss();
      }
    });

    mPlayCall.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PlayTogetherActivity.startWithCategory(getContext(), user, 3);
        dismiss();
      }
    });

    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }
}
