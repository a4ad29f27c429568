/*
 * Copies the full text of the edit field into the status presenter whenever the character count
 * changes; the count value itself is not used.
 */
package com.cyrenex.music.roam.binder;

import com.cyrenex.music.binder.TextLimitBinder;

class RoamInputListener implements TextLimitBinder.TextLimitListener {
    final RoamStatusBinder binder;

    RoamInputListener(RoamStatusBinder roamStatusBinder) {
        binder = roamStatusBinder;
    }

    @Override
    public void onCountChanged(int count) {
        binder.presenter.setContent(binder.mEditText.getText().toString());
    }
}
