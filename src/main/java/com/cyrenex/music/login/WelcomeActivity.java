/*
 * Plays a looping splash sound while the welcome screen is visible, and hosts a WelcomeFragment as
 * its content. The player is created in onResume and torn down in onStop, and it is shared only
 * between those two callbacks.
 */
package com.cyrenex.music.login;

import android.media.MediaPlayer;
import androidx.fragment.app.Fragment;

import com.cyrenex.common.activity.BaseFragmentActivity;
import com.cyrenex.music.R;
import com.cyrenex.music.login.fragment.WelcomeFragment;

public class WelcomeActivity
        extends BaseFragmentActivity {

    MediaPlayer player;

    @Override
    protected final Fragment createContentFragment() {
        setSwipeBackEnable(false);
        return new WelcomeFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Still looping from an earlier resume (paused without being stopped), so keep that player.
        if (player != null) {
            return;
        }
        // Any exception from create or start is only printed, so the screen still shows, just
        // without sound.
        try {
            player = MediaPlayer.create(this, R.raw.space_splash);
            player.setLooping(true);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops and releases the player, then nulls the field so the next onResume builds a fresh
        // one.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
