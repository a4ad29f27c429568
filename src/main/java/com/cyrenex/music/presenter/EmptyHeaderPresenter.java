/*
 * Holds one EmptyHeader and reports its hasNew flag, treating a missing header as false. Each
 * update fires every property.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.EmptyHeader;

public class EmptyHeaderPresenter extends BasePresenter implements DataUpdatable<EmptyHeader> {
    private EmptyHeader header;

    @Override
    public void updateData(int index, EmptyHeader data) {
        this.header = data;
        fireChangeAll();
    }

    public boolean getHasNew() {
        if (header == null)
            return false;
        return header.hasNew;
    }
}
