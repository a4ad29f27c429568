/*
 * Holds one Region for a list row, exposes its name (null when unset) and fires a full change each
 * time setRegion or updateData replaces it.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.Region;

public class RegionPresenter  extends BasePresenter implements DataUpdatable {
    private Region region;

    public void setRegion(Region region) {
        this.region = region;
        fireChangeAll();
    }

    public String getName() {
        return region == null ? null : region.name;
    }

    public Region getRegion() {
        return region;
    }

    @Override
    public void updateData(int position, Object data) {
        setRegion((Region) data);
    }
}
