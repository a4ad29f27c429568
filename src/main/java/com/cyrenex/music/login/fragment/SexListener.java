/*
 * Keeps the nickname screen's sex radio buttons in step with the presenter by checking the
 * matching button whenever its sex property changes.
 */
package com.cyrenex.music.login.fragment;

import com.cyrenex.common.presenter.PropertyListener;

class SexListener implements PropertyListener {
    final UserPresenterBinder binder;

    SexListener(UserPresenterBinder binder) {
        this.binder = binder;
    }

    @Override
    public void propertyChanged() {
        // 2 = female, anything else is shown as male
        if (binder.presenter.getSex() == 2) {
            binder.fragment.mFemale.setChecked(true);
        } else {
            binder.fragment.mMaleButton.setChecked(true);
        }
    }
}
