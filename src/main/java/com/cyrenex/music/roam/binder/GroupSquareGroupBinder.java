/*
 * A GroupSquareBinder that lays its items out horizontally and adds a match_setting link, which
 * shows RoamMatchSettingDialog.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.dialog.RoamMatchSettingDialog;
import com.cyrenex.music.roam.presenter.GroupsPresenter;

public class GroupSquareGroupBinder extends GroupSquareBinder {

    @BindView(R.id.match_setting)
    TextView setting;

    public GroupSquareGroupBinder(View v, GroupsPresenter presenter) {
        // The superclass's ButterKnife.bind runs on this object, so the subclass's binding fills
        // setting before the click binder below uses it.
        super(v, presenter, LinearLayout.HORIZONTAL);

        add(new ClickBinder(setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new RoamMatchSettingDialog(v.getContext()).show();
            }
        }));
    }
}
