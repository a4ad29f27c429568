/*
 * Shows one region's name and, when tapped, either drills down into that region's cities or
 * chooses the region outright. The name text follows the region presenter's "name" property, while
 * the choice goes to the shared regions presenter.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Region;
import com.cyrenex.music.presenter.RegionPresenter;
import com.cyrenex.music.presenter.RegionsPresenter;
import com.cyrenex.music.region.RegionChooseActivity;

public class RegionChooseBinder extends CompositeBinder {

    @BindView(R.id.text)
    TextView text;

    public RegionChooseBinder(View root, final RegionPresenter regionPresenter, final RegionsPresenter regionsPresenter) {
        ButterKnife.bind(this, root);
        regionPresenter.addPropertyChangeListener("name", new PropertyListener() {
            @Override
            public void propertyChanged() {
                text.setText(regionPresenter.getName());
            }
        });
        add(new ClickBinder(root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Region region = regionPresenter.getRegion();
                // Taps made before a region is available are ignored.
                if (region == null) {
                    return;
                }
                // A region with cities opens another chooser screen keyed by its id; a region
                // without cities is chosen at once through the regions presenter.
                if (region.hasCities) {
                    RegionChooseActivity.start(view.getContext(), region.id);
                } else {
                    regionsPresenter.chooseRegion(region.id);
                }
            }
        }));
    }

}
