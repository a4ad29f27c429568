/*
 * A two-button mode switch for a hot-collected feed header. Clicking normal calls setNormalMode
 * and clicking star calls setHotMode on the presenter. The presenter's "isNormal" property then
 * decides which button is selected, so the buttons only reflect presenter state and never toggle
 * themselves.
 */
package com.cyrenex.music.post.binder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.post.presenter.HotCollectedFeedsPresenter;

public class HotCollectionHeaderBinder extends CompositeBinder {
    @BindView(R.id.normal_mode)
    View normal;
    @BindView(R.id.audio_mode)
    View star;
    public HotCollectionHeaderBinder(View rootView, final HotCollectedFeedsPresenter presenter) {
        ButterKnife.bind(this, rootView);
        add(new ClickBinder(normal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setNormalMode();
            }
        }));
        add(new ClickBinder(star, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setHotMode();
            }
        }));
        presenter.initializeAndAddPropertyChangeListener("isNormal", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Exactly one button ends up selected: false selects star, and true selects
                // normal.
                if (!presenter.getIsNormal()) {
                    normal.setSelected(false);
                    star.setSelected(true);
                } else {
                    star.setSelected(false);
                    normal.setSelected(true);
                }
            }
        });
    }
}
