/*
 * Click handler that opens MineAudioMailActivity with the fragment's context; the binder argument
 * is accepted but not stored.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.profile.MineAudioMailActivity;
import com.cyrenex.music.roam.fragment.MinePlayingFragment;

class MineAudioMailClickListener implements View.OnClickListener {
    final MinePlayingFragment fragment;

    MineAudioMailClickListener(MinePlayingBinder binder, MinePlayingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The context is read from the fragment at click time, not at construction.
        new IntentBuilder(MineAudioMailActivity.class).start(fragment.getContext());
    }
}
