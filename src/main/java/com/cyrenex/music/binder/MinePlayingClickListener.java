/*
 * Every click posts a PageSwitchEvent built with 0 on the default EventBus; subscribers decide
 * what that switch does.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.music.event.PageSwitchEvent;

import org.greenrobot.eventbus.EventBus;

class MinePlayingClickListener implements View.OnClickListener {

    MinePlayingClickListener(MinePlayingBinder binder) {

    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new PageSwitchEvent(0));
    }
}
