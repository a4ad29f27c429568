/*
 * Click handler that opens MineSongCollectedActivity with the fragment's context; the binder
 * argument is not kept.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.roam.fragment.MinePlayingFragment;
import com.cyrenex.music.songs.MineSongCollectedActivity;

class MineSongCollectedClickListener implements View.OnClickListener {
    final MinePlayingFragment fragment;

    MineSongCollectedClickListener(MinePlayingBinder binder, MinePlayingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The context is read from the fragment when the click happens.
        new IntentBuilder(MineSongCollectedActivity.class).start(fragment.getContext());
    }
}
