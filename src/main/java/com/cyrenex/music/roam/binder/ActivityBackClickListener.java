/*
 * Click listener that forwards a tap to the held activity's onBackPressed, so a view gets the same
 * effect as the system back action.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;

import com.cyrenex.music.base.BaseActivity;

class ActivityBackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    ActivityBackClickListener(RoamSongsTogetherFinishBinder roamSongsTogetherFinishBinder, BaseActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
