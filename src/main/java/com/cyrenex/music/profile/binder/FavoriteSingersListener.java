/*
 * Reacts to changes in the favorite singers list by feeding it to the tag adapter and switching
 * between the tag layout and the empty placeholder.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.model.Singer;

import java.util.List;

/**
 * 处理喜爱的歌手的数据变化
 */
class FavoriteSingersListener implements PropertyListener {
    final UserInfoBinder userInfoBinder;

    FavoriteSingersListener(UserInfoBinder userInfoBinder) {
        this.userInfoBinder = userInfoBinder;
    }

    @Override
    public void propertyChanged() {
        List<Singer> singers = userInfoBinder.presenter.getFavoriteSingers();
        // The adapter receives the list even when it is null or empty, before visibility is
        // switched.
        userInfoBinder.singerTagAdapter.setSingers(singers);
        // A null or empty list hides the tags and shows the placeholder, which opens the singer
        // list when tapped.
        if (CommonUtils.isEmpty(singers)) {
            userInfoBinder.binder.mSingers.setVisibility(View.GONE);
            userInfoBinder.binder.mSingersEmpty.setVisibility(View.VISIBLE);
        } else {
            userInfoBinder.binder.mSingers.setVisibility(View.VISIBLE);
            userInfoBinder.binder.mSingersEmpty.setVisibility(View.GONE);
        }
    }
}
