/*
 * Scroll listener that reacts as soon as the user starts dragging a list. It collapses the playing
 * floating view and hides both the music floating view and the floating view controller. Other
 * scroll states and scroll deltas are ignored.
 */
package com.cyrenex.music.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.common.floatview.FloatingViewController;
import com.cyrenex.common.floatview.MusicFloatingViewManager;
import com.cyrenex.common.floatview.PlayingFloatingViewManager;

public class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            //折叠浮动歌曲播放窗口
            PlayingFloatingViewManager.getInstance().collapse();
            MusicFloatingViewManager.getInstance().hide();
            FloatingViewController.getInstance().hide();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int offsetX, int offsetY) {
    }

}
