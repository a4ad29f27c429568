/*
 * Bottom-sheet dialog that lets the user pick one of three match options and stores the choice in
 * the shared MusicCallManagerPresenter singleton. onCreate reads the current mode from the
 * presenter and marks the matching option. It then shows the options in a single-choice
 * FlowTagLayout, where tapping a tag only changes the local selectedSex. The presenter is written
 * only when confirm is tapped and the value differs, so closing by back press or outside touch
 * discards the choice.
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
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;
import com.cyrenex.music.model.SelectableCategory;
import com.cyrenex.music.roam.presenter.MusicCallManagerPresenter;
import com.cyrenex.music.widget.FlowTagLayout;
import com.cyrenex.music.widget.SelectedTagAdapter;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RoamMatchSettingDialog extends Dialog {
    @BindView(R.id.tags)
    FlowTagLayout mTagLayout;
    @BindView(R.id.confirm)
    TextView confirm;
    private int selectedSex = -1;
    /**
     * The list holds codes 2, 1, 0 in that order. The order matters because onCreate maps a stored
     * code to a list position by hand.
     */
    private List<SelectableCategory> sexOptions = new ArrayList<SelectableCategory>(3) {{
        add(new SelectableCategory("连线男生", 2));
        add(new SelectableCategory("连线女生", 1));
        add(new SelectableCategory("都可以", 0));
    }};

    public RoamMatchSettingDialog(Context context) {
        super(context, R.style.Theme_Dialog_Pop_Transparent_Robot);
        // The cast needs an Activity context. Any exception, including a ClassCastException, is
        // printed and the dialog is built without immersive mode.
        try {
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
        setContentView(R.layout.dg_roam_match_setting);
        ButterKnife.bind(this);

        // The dialog spans the full width, wraps its height and sits at the bottom of the screen.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        selectedSex = MusicCallManagerPresenter.getInstance().getSexMode();

        // Example: a stored code of 2 selects index 0 and a code of 1 selects index 1. Any other
        // code selects index 2, whose code is 0.
        if (selectedSex == 1) {
            sexOptions.get(1).selected = true;
        } else if (selectedSex == 2) {
            sexOptions.get(0).selected = true;
        } else {
            sexOptions.get(2).selected = true;
        }

        BaseAdapter adapter = new SelectedTagAdapter(getContext(), sexOptions);
        mTagLayout.setAdapter(adapter);
        mTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        adapter.notifyDataSetChanged();

        mTagLayout.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onTagSelected(FlowTagLayout parent, List<Integer> selectIndexs, int selectedPosition, boolean isSelected) {
                // Deselect events are ignored, so selectedSex keeps the last selected code.
                if (isSelected) {
                    selectedSex = sexOptions.get(selectedPosition).category;
                }
            }

            @Override
            public boolean isItemSelectable(int position) {
                return true;
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is read again instead of comparing with a cached value, so
                // setSexMode is skipped when nothing changed.
                if (selectedSex != MusicCallManagerPresenter.getInstance().getSexMode()) {
                    MusicCallManagerPresenter.getInstance().setSexMode(selectedSex);
                }
                dismiss();
            }
        });
    }
}
