/*
 * Hosts the anchor FM screen: after Dagger fills the music manager and user service in onCreate,
 * prepareBinder decides whether running playback is kept, wires an AnchorFMingBinder to the shared
 * RecommendAnchorPresenter singleton and configures the GL background, and updatePresenters syncs
 * the presenter with the current song before loading. The GL view's pause, resume and release
 * follow the fragment lifecycle.
 */
package com.cyrenex.music.roam.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.AnchorFMingBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.gl.GLRenderer;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.widget.GLTextureView;

public class AnchorFMingFragment extends BindingFragment {

    UserService mUserService;

    MusicServiceManager mMusicManager;

    GLTextureView glTextureView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before prepareBinder and updatePresenters, which both read mMusicManager.
        Dagger.INSTANCE.injectAnchorFMingFragment(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        glTextureView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        glTextureView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        glTextureView.resume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_anchor_fming;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        //判断状态 看是否需要销毁音乐
        if (mMusicManager.isPlaying()) {
            // Playback survives only while StateNotifier reports state two; any other state
            // releases the service before the binder attaches.
            if (!StateNotifier.getInstance().isStateTwo()) {
                mMusicManager.releaseService();
            }
        }
        // The presenter is a process-wide singleton, so its state outlives this fragment and is
        // shared with any other user of getInstance.
        compositeBinder.add(new AnchorFMingBinder(this, RecommendAnchorPresenter.getInstance(), view, mMusicManager, mUserService));
        glTextureView = view.findViewById(R.id.gl_texture_view);
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // OpenGL ES 2.0 or newer is required for the renderer
        if (manager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000) {
            glTextureView.setEGLContextClientVersion(2);
            glTextureView.setRenderer(new GLRenderer());
            glTextureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }
    }

    @Override
    protected void updatePresenters() {
        //再检查 音乐
        if (mMusicManager.isPaused() || mMusicManager.isPlaying()) {
            //暂停状态 或者播放状态
            if (StateNotifier.getInstance().isStateTwo()) {
                SongInfo song = mMusicManager.getCurrPlayingMusic();
                if (song != null) {
                    RecommendAnchorPresenter.getInstance().songsPresenter.updateCurrentById(song.getSongId());
                }
            }
        }
        // Runs whether or not the sync above happened, so the bound views refresh play status and
        // every song row before the fresh load starts.
        RecommendAnchorPresenter.getInstance().firePropertyChange("playStatus");
        RecommendAnchorPresenter.getInstance().songsPresenter.fireChangeAll();
        RecommendAnchorPresenter.getInstance().load();
    }
}
