/*
 * Splits one SongFeed across two child presenters: the feed itself goes to songPresenter and its
 * owner to userPresenter, both at the same position. It fires no change of its own.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.SongFeed;

public class SongFeedPresenter extends BasePresenter implements DataUpdatable {
    public SongPresenter songPresenter = new SongPresenter();
    public UserPresenter userPresenter = new UserPresenter();

    @Override
    public void updateData(int position, Object data) {
        SongFeed songFeed = (SongFeed)data;
        songPresenter.updateData(position, songFeed);
        userPresenter.updateData(position, songFeed.owner);
    }
}
