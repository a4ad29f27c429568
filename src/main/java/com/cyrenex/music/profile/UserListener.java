/*
 * Opens the profile screen for the user a search produced when the presenter's user property
 * changes, and does nothing while that user is null.
 */
package com.cyrenex.music.profile;

import com.cyrenex.common.presenter.PropertyListener;

class UserListener implements PropertyListener {
    final UserSearchBinder binder;

    UserListener(UserSearchBinder searchBinder) {
        this.binder = searchBinder;
    }

    public void propertyChanged() {
        if (binder.presenter.getUser() != null) {
            ProfileActivity.start(binder.activity, binder.presenter.getUser());
        }
    }
}
