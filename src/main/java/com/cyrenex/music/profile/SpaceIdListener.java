/*
 * Whenever the search presenter reports a new space id, fills the activity's number text with the
 * id formatted through the mine_space_id string.
 */
package com.cyrenex.music.profile;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

class SpaceIdListener implements PropertyListener {
    final UserSearchBinder binder;

    SpaceIdListener(UserSearchBinder searchBinder) {
        this.binder = searchBinder;
    }

    public void propertyChanged() {
        binder.activity.number.setText(binder.activity.getString(R.string.mine_space_id, binder.presenter.getSpaceId()));
    }
}
