/*
 * Renders one selectable state row from a RoamStatePresenter and routes its selection through a
 * shared RoamStatusPresenter. Listeners on the "id", "imageUrl" and "desc" properties update the
 * checkbox, the icon and the text. A tap on the row asks the status presenter to select this row's
 * id.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.RoamStatePresenter;
import com.cyrenex.music.presenter.RoamStatusPresenter;

public class RoamStateBinder extends CompositeBinder {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.icon)
    SimpleDraweeView mIcon;
    @BindView(R.id.checked)
    CheckBox mCheckBox;

    public RoamStateBinder(final RoamStatusPresenter statusPresenter,
                           final RoamStatePresenter statePresenter, View root) {
        ButterKnife.bind(this, root);

        statePresenter.addPropertyChangeListener("id", new PropertyListener() {

            @Override
            public void propertyChanged() {
                // The checkbox mirrors whatever selectImage returns for this row's id and index;
                // in this class it is set nowhere else.
                if (statusPresenter.selectImage(statePresenter.getId(), statePresenter.getIndex())) {
                    mCheckBox.setChecked(true);
                } else {
                    mCheckBox.setChecked(false);
                }

            }
        });

        statePresenter.addPropertyChangeListener("imageUrl", new PropertyListener() {

            @Override
            public void propertyChanged() {
                // TextUtils.isEmpty is true for null as well as for an empty string, so either
                // hides the icon instead of loading it.
                if (TextUtils.isEmpty(statePresenter.getImageUrl())) {
                    mIcon.setVisibility(View.GONE);
                } else {
                    mIcon.setVisibility(View.VISIBLE);
                    mIcon.setImageURI(statePresenter.getImageUrl());
                }
            }
        });

        statePresenter.addPropertyChangeListener("desc", new PropertyListener() {

            @Override
            public void propertyChanged() {
                text.setText(statePresenter.getDesc());
            }
        });

        add(new ClickBinder(root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a row that is already checked does nothing; otherwise the choice goes
                // to statusPresenter, and the checkbox is not changed here.
                if (mCheckBox.isChecked()) {
                    return;
                }
                statusPresenter.setSelectedImage(statePresenter.getId());
            }
        }));

    }
}
