/*
 * Starts anchor roaming over an OpenGL audio visual, using a RoamAnchorsPresenter built from
 * userService.getLoginUser(). prepareBinder creates the presenter and its binder, so
 * updatePresenters, which calls roam, needs prepareBinder to have run first. When the notifier is
 * in state 1, roaming starts from the song now playing. Otherwise it starts from no song, and a
 * one-time guide dialog appears shortly after.
 */
package com.cyrenex.music.roam;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.fragment.BindingFragment;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.RoamAnchorsBinder;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.dialog.GuideDialog;
import com.cyrenex.music.render.AudioRenderer;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.RoamAnchorsPresenter;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.widget.GLTextureView;

import javax.inject.Inject;

public class RoamAnchorsFragment extends BindingFragment {
    @Inject MusicServiceManager player;
    @Inject UserService userService;

    GLTextureView glTextureView;

    RoamAnchorsPresenter roamAnchorsPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Dagger.INSTANCE.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_roam_anchors;
    }

    @Override
    protected void updatePresenters() {
        // Roaming is seeded only when the player is playing, the state is 1 and a current track is
        // known. The early return also skips the guide.
        if (player.isPlaying() && StateNotifier.getInstance().getState() == 1) {
            SongInfo currPlayingMusic = player.getCurrPlayingMusic();
            if (currPlayingMusic != null) {
                roamAnchorsPresenter.roam(Song.fromSongInfo(currPlayingMusic));
                return;
            }
        }
        // The cast fixes which roam overload the null argument binds to.
        roamAnchorsPresenter.roam((Song) null);
        // Runs 100 ms later on the fragment's view, so getView() must be non-null at this point.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The "guide_roam_chat" flag in default shared preferences makes the dialog show
                // only once. commit writes the flag synchronously.
                if (!PreferenceManager.getDefaultSharedPreferences(com.cyrenex.music.Application.getAppContext()).getBoolean("guide_roam_chat", false)) {
                    Context context = getContext();
                    new GuideDialog(context, R.layout.dg_guide_roam).show();
                    PreferenceManager.getDefaultSharedPreferences(com.cyrenex.music.Application.getAppContext()).edit().putBoolean("guide_roam_chat", true).commit();
                }
            }
        }, 100);
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        glTextureView = (GLTextureView) view.findViewById(R.id.gl_texture_view);
        // Stays null without OpenGL ES 2.0 and is then passed as null to RoamAnchorsBinder.
        AudioRenderer audioRenderer = null;
        boolean supportsEs2 = false;
        ActivityManager activityManager = (ActivityManager) getActivity()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
        if (supportsEs2) {
            glTextureView.setEGLContextClientVersion(2);
            audioRenderer = new AudioRenderer();
            glTextureView.setRenderer(audioRenderer);
            glTextureView.setRenderMode(1);
            audioRenderer.start();
        }
        // Each run of prepareBinder makes a new presenter, and the binder added next holds that
        // same instance.
        roamAnchorsPresenter = new RoamAnchorsPresenter(userService.getLoginUser());
        binder.add(new RoamAnchorsBinder(this, roamAnchorsPresenter, view, player, audioRenderer));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on glTextureView from prepareBinder.
        glTextureView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        glTextureView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        glTextureView.release();
    }
}
