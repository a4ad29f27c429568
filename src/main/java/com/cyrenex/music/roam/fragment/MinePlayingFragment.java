/*
 * Shows the user's own playing screen: Dagger fills the music manager and user service in
 * onCreate, and prepareBinder sizes a GL background around the song cover, starts its renderer and
 * attaches a MinePlayingBinder over a MineSongsPresenter. The GL view pauses, resumes and releases
 * with the fragment, and each resume also reloads song info.
 */
package com.cyrenex.music.roam.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.util.CommonUtils;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.MinePlayingBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.gl.GLRenderer;
import com.cyrenex.music.presenter.MineSongsPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.widget.GLTextureView;

public class MinePlayingFragment extends BindingFragment {

    UserService mUserService;

    /**
     * Created in the constructor, so it outlives view recreation and is shared by onResume and
     * updatePresenters.
     */
    MineSongsPresenter songsPresenter;

    private MinePlayingBinder minePlayingBinder;

    MusicServiceManager mMusicManager;

    View songCover;
    GLTextureView glTextureView;

    public MinePlayingFragment() {
        songsPresenter = new MineSongsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_play_mine_song;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected fields are read when prepareBinder builds the binder.
        Dagger.INSTANCE.injectMinePlayingFragment(this);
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
        // Refreshes song info on every return to the foreground, not only on first load.
        songsPresenter.loadInfo();
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        glTextureView = view.findViewById(R.id.gl_texture_view);
        songCover = view.findViewById(R.id.song_cover);
        // Sizes are read after the first layout pass, since before it the cover reports zero width
        // and height.
        songCover.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before reading sizes so the resizing runs once; leaving it would resize
                // again on every later layout pass.
                songCover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int w = songCover.getWidth();
                int h = songCover.getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) songCover.getLayoutParams();
                int rightMargin = layoutParams.rightMargin;
                int topMargin = layoutParams.topMargin;
                int screenHeight = CommonUtils.getScreenHeight(Application.getInstance());
                int screenWidth = CommonUtils.getScreenWidth(Application.getInstance());
                // enlarge the GL view so that its center lies on the song cover
                RelativeLayout.LayoutParams glLayoutParams = (RelativeLayout.LayoutParams) glTextureView.getLayoutParams();
                // Horizontal distance from screen center to the cover's center, with the cover
                // measured from the right edge; e.g. screen 1080, cover 200, right margin 40 gives
                // 540 - 140 = 400.
                int redundantWidth = screenWidth / 2 - (w / 2 + rightMargin);
                // Widening by twice that gap moves the view's center to 400 + 540 = 940, which is
                // 1080 - 40 - 100, the cover's center.
                glLayoutParams.width = 2 * redundantWidth + screenWidth;
                int redundantHeight = screenHeight / 2 - (h / 2 + topMargin);
                // The negative top margin shifts the taller view up so its center lands at h/2 +
                // topMargin, the cover's vertical center; e.g. screen 1920, cover 200, top 100
                // gives gap 760, margin -1520, height 3440, center at 200.
                glLayoutParams.topMargin = -2 * redundantHeight;
                glLayoutParams.height = 2 * redundantHeight + screenHeight;
                glTextureView.setLayoutParams(glLayoutParams);
            }
        });
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // OpenGL ES 2.0 or newer is required for the renderer
        if (manager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000) {
            glTextureView.setEGLContextClientVersion(2);
            GLRenderer renderer = new GLRenderer();
            glTextureView.setRenderer(renderer);
            glTextureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            renderer.start();
        }
        // Kept in a field in addition to being added to the composite binder.
        minePlayingBinder = new MinePlayingBinder(this, songsPresenter, view, mMusicManager, mUserService);
        compositeBinder.add(minePlayingBinder);
    }

    @Override
    protected void updatePresenters() {
        songsPresenter.load();
    }
}
