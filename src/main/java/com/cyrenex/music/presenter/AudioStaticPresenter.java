/*
 * Exposes the fields of one AudioCountInfo as bindable properties. A new value fires every
 * property, while a null value is stored without firing anything.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.AudioCountInfo;

public class AudioStaticPresenter extends BasePresenter implements DataUpdatable {
    private AudioCountInfo countInfo;

    public void setCountInfo(AudioCountInfo countInfo) {
        this.countInfo = countInfo;
        if (countInfo != null) {
            this.fireChangeAll();
        }
    }

    public int getCount() {
        return countInfo.count;
    }

    public String getDesc() {
        return countInfo.desc;
    }

    public boolean getExpired() {
        return countInfo.expired;
    }

    public String getRequestParam() {
        return countInfo.requestParam;
    }

    /**
     * Returns dateTimeMillis under the property name time, in milliseconds.
     */
    public long getTime() {
        return countInfo.dateTimeMillis;
    }

    @Override
    public void updateData(int index, Object data) {
        setCountInfo((AudioCountInfo) data);
    }
}
