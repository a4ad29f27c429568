/*
 * Shows a list of PopMenu entries as a full-width sheet docked to the bottom of the screen. The
 * constructor stores the menus, the click listener and the selected position. onCreate builds the
 * layout, creates a PopMenusPresenter and a PopMenuListBinder over the RecyclerView, and wires
 * cancel and the outside area to dismiss. Only after that does it give the menus to the presenter.
 * Item clicks reach the caller through OnMenuClickListener.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;
import com.cyrenex.music.binder.MultiClickBinder;
import com.cyrenex.music.dialog.binder.PopMenuListBinder;
import com.cyrenex.music.dialog.model.PopMenu;
import com.cyrenex.music.dialog.presenter.PopMenusPresenter;

import app.util.CommonUtils;

import java.util.List;

public class PopMenuDialog extends Dialog {
  PopMenuListBinder menuBinder;
  PopMenusPresenter presenter;
  private List<PopMenu> menus;
  private OnMenuClickListener listener;
  private int selectedPosition = -1;

  @BindView(R.id.cancel)
  View cancel;
  @BindView(R.id.outside)
  View outside;

  @BindView(R.id.list)
  RecyclerView mRecyclerView;

  public PopMenuDialog(@NonNull Context context, List<PopMenu> menus, OnMenuClickListener listener,
      int selectedPosition) {
    super(context, R.style.Theme_Dialog_Pop);
    this.menus = menus;
    this.listener = listener;
    this.selectedPosition = selectedPosition;
    try {
      // The cast throws when context is not an Activity; the catch then logs it and the dialog
      // opens without immersive mode.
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
    setContentView(R.layout.dg_pop_menu);
    // bind must follow setContentView, since the views it looks up exist only once the layout is
    // inflated.
    ButterKnife.bind(this);

    Window window = getWindow();
    final WindowManager.LayoutParams params = window.getAttributes();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.BOTTOM;
    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    window.setAttributes(params);
    setCancelable(true);
    window.setWindowAnimations(R.style.Pop_Dialog_Animation);

    presenter = new PopMenusPresenter();

    menuBinder = new PopMenuListBinder(this, mRecyclerView, presenter, listener,
        selectedPosition, 0);
    // One click listener is shared by both views, so tapping cancel or the area outside the list
    // dismisses the dialog.
    menuBinder.add(new MultiClickBinder(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    }, cancel, outside));
    menuBinder.bind();
    presenter.setItems(menus);
  }

  public interface OnMenuClickListener {
    /**
     * The dialog is passed along so a handler can dismiss it itself.
     */
    void onMenuClick(int position, DialogInterface dialog);
  }
}
