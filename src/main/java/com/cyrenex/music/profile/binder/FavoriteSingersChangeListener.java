/*
 * Pushes the presenter's favorite singers into the tag adapter, then switches between the tag
 * layout and an empty placeholder so that one of the two is visible after each change.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.model.Singer;

import java.util.List;

class FavoriteSingersChangeListener implements PropertyListener {
    final UserInfoBinder userInfo;

    FavoriteSingersChangeListener(UserInfoBinder userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void propertyChanged() {
        List<Singer> singers = userInfo.presenter.getFavoriteSingers();
        // The list goes to the adapter before the visibility check, so it is handed over even when
        // it is empty.
        userInfo.singerTagAdapter.setSingers(singers);
        // When CommonUtils.isEmpty returns true for the list, the tag layout is hidden and the empty placeholder
        // is shown.
        if (CommonUtils.isEmpty(singers)) {
            userInfo.binder.mSingers.setVisibility(View.GONE);
            userInfo.binder.mSingersEmpty.setVisibility(View.VISIBLE);
        } else {
            userInfo.binder.mSingers.setVisibility(View.VISIBLE);
            userInfo.binder.mSingersEmpty.setVisibility(View.GONE);
        }
    }
}
