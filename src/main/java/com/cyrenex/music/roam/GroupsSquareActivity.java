/*
 * Shows a toolbar and a settings button above a GroupsSquareFragment. The settings button opens a
 * RoamSetPopDialog set to the current sex mode of the shared MusicCallManagerPresenter, and the
 * mode chosen there is written back to that same instance. The button stays selected while the
 * pop-up is open.
 */
package com.cyrenex.music.roam;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.dialog.RoamSetPopDialog;
import com.cyrenex.music.roam.fragment.GroupsSquareFragment;
import com.cyrenex.music.roam.presenter.MusicCallManagerPresenter;

public class GroupsSquareActivity extends BaseFragmentActivity {

    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.roam_setting)
    ImageView mRoamSetting;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_groups_square;
    }

    @Override
    protected void initView(View rootView) {
        // The toolbar and button fields are null until this binding runs, so it has to come before
        // the listeners are set.
        ButterKnife.bind(this, rootView);

        mWToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mRoamSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is marked selected while the pop-up is open; the dismiss listener
                // below clears it again.
                mRoamSetting.setSelected(true);
                RoamSetPopDialog dialog = new RoamSetPopDialog(GroupsSquareActivity.this, new RoamSetPopDialog.ModeSelectListener() {
                    @Override
                    public void onModeSelected(int searchMode) {
                        // The choice is written straight into the shared MusicCallManagerPresenter
                        // instance, so any code reading its sex mode sees the new value.
                        MusicCallManagerPresenter.getInstance().setSexMode(searchMode);
                    }
                }, MusicCallManagerPresenter.getInstance().getSexMode());
                dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mRoamSetting.setSelected(false);
                        // This listener takes the place of the pop-up's own, which undims the screen.
                        dialog.setWindowAlpha(GroupsSquareActivity.this, 1f);
                    }
                });
                dialog.showAtAnchor(mRoamSetting);
            }
        });
        // A fragment already in R.id.groups, such as one restored after the activity is recreated,
        // is kept, so only one GroupsSquareFragment is added.
        if (getSupportFragmentManager().findFragmentById(R.id.groups) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.groups, new GroupsSquareFragment());
            transaction.commit();
        }
    }

    @Override
    protected Fragment createFragment() {
        return new GroupsSquareFragment();
    }
}
