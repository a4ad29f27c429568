/*
 * Shows a new create menu dialog, built on the fragment's context, on each click; the binder
 * passed to the constructor is not kept.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.roam.fragment.MinePlayingFragment;

class MinePlayingFragmentClickListener implements View.OnClickListener {

    final MinePlayingFragment fragment;

    MinePlayingFragmentClickListener(MinePlayingBinder binder, MinePlayingFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        AtTextBinderHelper.createCreateMenuDialog(fragment.getContext()).show();
    }
}
