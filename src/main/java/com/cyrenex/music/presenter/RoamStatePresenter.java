/*
 * Holds one RoamStatus with its list position for a row; updateData stores both and fires a full
 * change. The text getters read status without a null check, so they need updateData to have set a
 * non-null status first.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.RoamStatus;

public class RoamStatePresenter  extends BasePresenter implements DataUpdatable {
    private RoamStatus status;
    private int index;

    public RoamStatePresenter() {

    }

    public String getDesc() {
        return status.desc;
    }

    public String getId() {
        return status.id;
    }

    public String getImageUrl() {
        return status.imageUrl;
    }

    public int getIndex() {
        return index;
    }

    public RoamStatus getStatus() {
        return status;
    }

    @Override
    public void updateData(int index, Object data) {
        this.status = (RoamStatus)data;
        this.index = index;

        fireChangeAll();
    }
}
