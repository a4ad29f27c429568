/*
 * Binds one selectable item of the roam status grid. Its selected state follows the status
 * presenter's answer for this item's id and index, and its text follows the item's description.
 * Tapping an unselected item makes it the presenter's selected image.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.presenter.RoamStatePresenter;
import com.cyrenex.music.presenter.RoamStatusPresenter;

public class RoamStateBinder extends CompositeBinder {
    @BindView(R.id.text)
    TextView text;
    public RoamStateBinder(final RoamStatusPresenter presenter, final RoamStatePresenter state, final View itemView){
        ButterKnife.bind(this, itemView);
        state.addPropertyChangeListener("id", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Selection is worked out again only when the item's id changes. The boolean from
                // selectImage decides it; for example, false clears a view that was selected
                // before.
                if(presenter.selectImage(state.getId(), state.getIndex())){
                    itemView.setSelected(true);
                }else{
                    itemView.setSelected(false);
                }
            }
        });
        state.addPropertyChangeListener("desc", new PropertyListener() {
            @Override
            public void propertyChanged() {
                text.setText(state.getDesc());
            }
        });
        add(new ClickBinder(itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an item that is already selected is ignored, so the presenter is not
                // asked to select it again.
                if(v.isSelected())
                    return;
                presenter.setSelectedImage(state.getId());
            }
        }));
    }
}
