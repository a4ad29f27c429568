/*
 * Receives the report type chosen in the report dialog as an Integer and files a report through
 * the song presenter with the feed user's id, reaching the presenter back through the menu
 * callback chain. The return value is always null.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.toast.Mapper;
import com.cyrenex.music.presenter.SongFeedPresenter;

 class SongIdCallback implements Mapper {

    final MenuItemCallback menuItemCallback;

    SongIdCallback(MenuItemCallback menuItemCallback) {
        this.menuItemCallback = menuItemCallback;
    }

    @Override
    public Object call(Object o) {
        Integer reportType = (Integer) o;
        SongFeedPresenter presenter = menuItemCallback
                .menuClickListener.songFeedMenuListener.presenter;
        presenter.songPresenter.report(presenter.userPresenter.getId(), reportType);
return null;
    }
}
