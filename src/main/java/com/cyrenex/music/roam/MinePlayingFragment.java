/*
 * Plays songs from a MineSongsPresenter over an OpenGL audio visual. The presenter is created with
 * the fragment and loaded in updatePresenters. Once layout is known, the GL view is resized around
 * the song cover. The presenter, player and GL view all go to MinePlayingBinder. The GL view
 * follows the fragment through resume, pause and destroy.
 */
package com.cyrenex.music.roam;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.fragment.BindingFragment;
import app.util.CommonUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.MinePlayingBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.render.AudioRenderer;
import com.cyrenex.music.presenter.MineSongsPresenter;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.widget.GLTextureView;

import javax.inject.Inject;

public class MinePlayingFragment extends BindingFragment {
    @Inject MusicServiceManager player;
    @Inject UserService userService;

    View songCover;
    GLTextureView glTextureView;

    MineSongsPresenter songsPresenter = new MineSongsPresenter();
    private MinePlayingBinder playingBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Dagger.INSTANCE.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_play_mine_song;
    }

    @Override
    protected void updatePresenters() {
        songsPresenter.load();
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        glTextureView = (GLTextureView) view.findViewById(R.id.gl_texture_view);
        songCover = view.findViewById(R.id.song_cover);

        // Sizing needs measured sizes, so it waits for the first layout pass and then removes
        // itself to run only once. Both views must sit in a FrameLayout, or the casts throw.
        songCover.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                songCover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int w = songCover.getWidth();
                int h = songCover.getHeight();
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) songCover.getLayoutParams();
                int x = lp.rightMargin;
                int y = lp.topMargin;
                int screenHeight = CommonUtils.getScreenHeight(Application.getAppContext());
                int screenWidth = CommonUtils.getScreenWidth(Application.getAppContext());

                lp = (FrameLayout.LayoutParams) glTextureView.getLayoutParams();
                // Widens the GL view by twice the gap between the screen centre and the cover
                // centre measured from the right. Example: screenWidth 1080, rightMargin 100 and
                // cover width 200 give 1080 + (540 - 200) * 2 = 1760.
                lp.width = screenWidth + (screenWidth / 2 - (x + w / 2)) * 2;
                // Grows the view upward so its vertical centre lands on the cover's. Example:
                // screenHeight 1920, topMargin 300 and height 200 give y = 560, topMargin -1120
                // and height 3040. The centre is then -1120 + 1520 = 400, which equals 300 + 100.
                y = screenHeight / 2 - (y + h / 2);
                lp.topMargin = -2 * y;
                lp.height = screenHeight + 2 * y;
                glTextureView.setLayoutParams(lp);
            }
        });

        boolean supportsEs2 = false;
        ActivityManager activityManager = (ActivityManager) getActivity()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 means OpenGL ES
        // 2.0 or later. Below that, no renderer is attached.
        supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
        if (supportsEs2) {
            glTextureView.setEGLContextClientVersion(2);
            AudioRenderer audioRenderer = new AudioRenderer();
            glTextureView.setRenderer(audioRenderer);
            // 1 is the value of GLSurfaceView.RENDERMODE_CONTINUOUSLY, the constant
            // RecommendAnchorFragment passes for the same call.
            glTextureView.setRenderMode(1);
            audioRenderer.start();
        }

        playingBinder =new MinePlayingBinder(this, songsPresenter, view, player, userService, glTextureView);
        binder.add(playingBinder);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on prepareBinder having assigned glTextureView, and runs whether or not a
        // renderer was attached.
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
