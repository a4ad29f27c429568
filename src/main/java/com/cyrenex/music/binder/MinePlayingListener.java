/*
 * Refreshes the playing song's cover on each property change by passing the owning binder to the
 * static MinePlayingBinder.updateSongCover.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;

/**
 * 属性变化时更新正在播放歌曲的封面
 */

class MinePlayingListener implements PropertyListener {
    MinePlayingBinder minePlayingBinder;

    MinePlayingListener(MinePlayingBinder minePlayingBinder) {
        this.minePlayingBinder = minePlayingBinder;
    }

    @Override
    public void propertyChanged() {
        MinePlayingBinder.updateSongCover(minePlayingBinder);
    }
}
