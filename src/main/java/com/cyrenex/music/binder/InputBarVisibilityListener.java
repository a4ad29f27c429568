/*
 * Re-runs InputBarBinder.updateSendVisibility on each change it is registered for, here the
 * picture presenter's url.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;

class InputBarVisibilityListener implements PropertyListener {
    final InputBarBinder binder;

    InputBarVisibilityListener(InputBarBinder binder) {
        this.binder = binder;
    }

    @Override
    public void propertyChanged() {
        InputBarBinder.updateSendVisibility(binder);
    }
}
