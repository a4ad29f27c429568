/*
 * Ties UserSearchPresenter to the activity. Changes to the presenter's spaceId property update the
 * number text through SpaceIdListener, and changes to its user property open the profile through
 * UserListener. Both listeners reach the activity and presenter through this binder's fields.
 */
package com.cyrenex.music.profile;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.presenter.UserSearchPresenter;

class UserSearchBinder extends PresenterBinder<UserSearchPresenter> {
    final UserSearchActivity activity;

    UserSearchBinder(UserSearchActivity userSearchActivity, UserSearchPresenter presenter) {
        super(presenter);
        this.activity = userSearchActivity;
        add("spaceId", new SpaceIdListener(this));
        add("user", new UserListener(this));
    }
}
