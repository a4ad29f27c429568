/*
 * Bottom sheet for starting or stopping roam mode through a MusicCallManagerPresenter. When not
 * roaming, the user picks one category tag, enters a title and toggles the voice-status view, and
 * the open button calls joinRoom with them. When roaming, the inputs are disabled and the same
 * button calls leaveRoom. selectedCategory is shared between the constructor's first scan, the tag
 * listener and the button handler.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.R;
import com.cyrenex.music.model.SelectableCategory;
import com.cyrenex.music.roam.presenter.MusicCallManagerPresenter;
import com.cyrenex.music.widget.FlowTagLayout;
import com.cyrenex.music.widget.SelectedTagAdapter;

import app.util.CommonUtils;

import java.util.List;

public class RoamGroupSettingDialog extends Dialog {

  @BindView(R.id.tags)
  FlowTagLayout mTagLayout;

  @BindView(R.id.open_channel)
  TextView openChannel;

  @BindView(R.id.voice_status)
  View voiceStatus;

  @BindView(R.id.edit)
  EditText edit;

  private List<SelectableCategory> categories;
  private SelectableCategory selectedCategory;
  private MusicCallManagerPresenter presenter;
  private boolean roaming;

  public RoamGroupSettingDialog(@NonNull Context context, List<SelectableCategory> categories,
      MusicCallManagerPresenter presenter, boolean roaming) {
    super(context, R.style.Theme_Dialog_Pop_Transparent_Robot);
    try {
      // A non-Activity context makes the cast throw; it is logged and immersive mode is skipped.
      // The loop below is outside the try, so a null categories list throws.
      if (CommonUtils.isFullScreen((Activity) context)) {
        CommonUtils.setImmersiveMode(getWindow().getDecorView());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    this.roaming = roaming;
    this.categories = categories;
    this.presenter = presenter;
    // the tag the adapter shows selected is the mode held
    for (SelectableCategory category : categories) {
      if (category.selected) {
        selectedCategory = category;
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dg_roam_setting_menu);
    ButterKnife.bind(this);

    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.BOTTOM;
    window.setAttributes(params);
    setCancelable(true);
    window.setWindowAnimations(R.style.Pop_Dialog_Animation);

    openChannel.setText(roaming ? R.string.close_roam_mode : R.string.start_roam_mode);
    // voiceStatus starts selected, which joinRoom receives as false; one tap makes it true.
    voiceStatus.setSelected(true);

    SelectedTagAdapter tagAdapter = new SelectedTagAdapter(getContext(), categories);
    // While roaming, the title and tags are read-only, so only leaving the room is possible.
    edit.setEnabled(!roaming);
    // A stored description from the presenter prefills the title; an empty one leaves the field as
    // the layout has it.
    if (!TextUtils.isEmpty(presenter.getRoamDesc())) {
      edit.setText(presenter.getRoamDesc());
    }
    mTagLayout.setAdapter(tagAdapter);
    mTagLayout.setEnabled(!roaming);
    // no selection while roaming, single selection otherwise
    mTagLayout.setTagCheckedMode(roaming ? FlowTagLayout.FLOW_TAG_CHECKED_NONE : FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);

    tagAdapter.notifyDataSetChanged();

    mTagLayout.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
      @Override
      public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position,
          boolean selected) {
        // Only selections update the field; a deselect leaves the previously chosen category in
        // place.
        if (selected) {
          selectedCategory = categories.get(position);
        }
      }

      @Override
      public boolean isItemSelectable(int position) {
        return true;
      }
    });

    openChannel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Checks run in order. Roaming leaves the room at once; otherwise a missing mode is
        // reported before a missing title, and the dialog stays open on either error.
        if (roaming) {
          presenter.leaveRoom();
          dismiss();
        } else if (selectedCategory == null) {
          ToastUtils.show(getContext().getApplicationContext(), "请选择模式");
        } else if (TextUtils.isEmpty(edit.getText())) {
          ToastUtils.show(getContext().getApplicationContext(), "请输入标题");
        } else {
          presenter.joinRoom(edit.getText().toString(), selectedCategory.category,
              !voiceStatus.isSelected());
          dismiss();
        }
      }
    });

    voiceStatus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        boolean selected = voiceStatus.isSelected();
        voiceStatus.setSelected(!selected);
      }
    });
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }
}
