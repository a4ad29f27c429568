/*
 * Click handler for the FM card. On the first click it hides the edit tip and records that in
 * default shared preferences; every click opens MineFMCardActivity.
 */
package com.cyrenex.music.binder;

import android.preference.PreferenceManager;
import android.view.View;

import com.cyrenex.music.Application;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.profile.MineFMCardActivity;
import com.cyrenex.music.roam.fragment.MinePlayingFragment;

class MinePlayingFmCardClickListener implements View.OnClickListener {
    final MinePlayingBinder binder;
    final MinePlayingFragment fragment;

    MinePlayingFmCardClickListener(MinePlayingBinder binder, MinePlayingFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The binder's guideTipsEdit flag limits the tip hiding and the preference write to once
        // per binder.
        if (binder.guideTipsEdit == false) {
            binder.guideTipsEdit = true;
            binder.mTipEdit.setVisibility(View.GONE);
            // commit writes synchronously, so the flag is stored before the activity starts.
            PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit().
                    putBoolean("guide_tips_edit",true).commit();
        }
        new IntentBuilder(MineFMCardActivity.class).start(fragment.getContext());
    }
}
