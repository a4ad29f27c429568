/*
 * Shows the anchor currently held by the shared RecommendAnchorPresenter over an OpenGL audio
 * visual. Layout works as in MinePlayingFragment: once the cover is laid out, the GL view is
 * resized around the song cover. A renderer is attached only on OpenGL ES 2.0 or later, and
 * RecommendAnchorBinder binds the singleton presenter. FMFragment sets the presenter's content
 * from outside, so updatePresenters does nothing.
 */
package com.cyrenex.music.roam;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.fragment.BindingFragment;
import app.util.CommonUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.RecommendAnchorBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.render.AudioRenderer;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.widget.GLTextureView;

import javax.inject.Inject;

public class RecommendAnchorFragment extends BindingFragment {
    @Inject MusicServiceManager player;
    @Inject UserService userService;

    View songCover;
    GLTextureView glTextureView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Dagger.INSTANCE.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_recommend_anchor;
    }

    @Override
    protected void updatePresenters() {
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        glTextureView = (GLTextureView) view.findViewById(R.id.gl_texture_view);
        songCover = view.findViewById(R.id.song_cover);

        // Waits for the first layout pass to get measured sizes, then unregisters itself so the
        // resize happens once per view.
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
                // The extra width is twice the distance from the screen centre to the cover centre
                // measured from the right edge. Example: screenWidth 720, rightMargin 60 and width
                // 200 give 720 + (360 - 160) * 2 = 1120.
                lp.width = screenWidth + (screenWidth / 2 - (x + w / 2)) * 2;
                // y becomes the offset from the cover's centre up to the screen centre. A top
                // margin of -2y and a height grown by 2y put the view's vertical centre on the
                // cover's centre.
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
        // 0x20000 encodes OpenGL ES 2.0, with the major version in the upper 16 bits. Older
        // devices get no renderer and no visual.
        supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
        if (supportsEs2) {
            glTextureView.setEGLContextClientVersion(2);
            AudioRenderer audioRenderer = new AudioRenderer();
            glTextureView.setRenderer(audioRenderer);
            glTextureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            // The renderer is started here, unlike in RecommendAnchorsFMFragment, which only hands
            // its renderer to the binder.
            audioRenderer.start();
        }
        binder.add(new RecommendAnchorBinder(RecommendAnchorPresenter.getInstance(), view, player, userService));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The GL view follows fragment resume, pause and destroy. Each of these calls needs
        // prepareBinder to have run.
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
