/*
 * Holds one Singer for a list row, exposing its name (null when unset) and firing a full change
 * each time updateData replaces it.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.Singer;

public class SingerPresenter  extends BasePresenter implements DataUpdatable {
    private Singer singer;

    public String getName() {
        return singer == null ? null : singer.name;
    }

    public Singer getSinger() {
        return singer;
    }

    @Override
    public void updateData(int position, Object data) {
        singer = (Singer) data;
        fireChangeAll();
    }
}
