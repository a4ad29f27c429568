package com.cyrenex.common.floatview;

/**
 * 浮动播放控件的回调
 */
public interface PlayingCallback {

    void onStart();

    void onStop();

    void onAttach();

    void onDetach();

    /**
     * MusicFloatingViewManager reacts only to this one, by dismissing the view.
     */
    void onRemove();
}
