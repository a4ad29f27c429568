/*
 * Shows the recommended anchors from the AnchorsPresenter singleton over an OpenGL audio visual
 * whose redraw mode is switched by render events. prepareBinder attaches a renderer only on OpenGL
 * ES 2.0 or later and passes it, or null, to RecommendAnchorsBinder. It also keeps this fragment
 * registered on EventBus between bind and unbind. The two event handlers switch between continuous
 * drawing and drawing only on request. The GL view also follows the fragment's own resume, pause
 * and destroy.
 */
package com.cyrenex.music.roam;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.fragment.BindingFragment;
import com.cyrenex.music.R;
import com.cyrenex.music.event.RenderPauseEvent;
import com.cyrenex.music.event.RenderResumeEvent;
import com.cyrenex.music.binder.RecommendAnchorsBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.render.AudioRenderer;
import com.cyrenex.music.presenter.AnchorsPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.widget.GLTextureView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendAnchorsFMFragment extends BindingFragment {
    @Inject MusicServiceManager player;
    /**
     * This is the app-wide instance, so items that FMFragment clears or loads appear here.
     */
    AnchorsPresenter anchorsPresenter = AnchorsPresenter.getInstance();

    GLTextureView glTextureView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Dagger.INSTANCE.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_recommend_anchors;
    }

    @Override
    protected void updatePresenters() {
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // Stays null when OpenGL ES 2.0 is missing, and the binder then receives null.
        AudioRenderer audioRenderer = null;
        glTextureView = (GLTextureView) view.findViewById(R.id.gl_texture_view);
        boolean supportsEs2 = false;
        ActivityManager activityManager = (ActivityManager) getActivity()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
        if (supportsEs2) {
            glTextureView.setEGLContextClientVersion(2);
            audioRenderer = new AudioRenderer();
            glTextureView.setRenderer(audioRenderer);
            // Unlike the other fragments, this one never calls start(); the renderer is only
            // handed to RecommendAnchorsBinder.
            glTextureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }

        binder.add(new RecommendAnchorsBinder(this, view, anchorsPresenter, player, audioRenderer));
        binder.add(new LifecycleBinder() {
            @Override
            public void bind() {
                // Registers the fragment itself, so the @Subscribe methods below receive events
                // only while bound.
                EventBus.getDefault().register(RecommendAnchorsFMFragment.this);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(RecommendAnchorsFMFragment.this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RenderPauseEvent event) {
        // paused true switches to drawing only on request, and false switches back to continuous.
        // RenderResumeEvent maps its flag the opposite way.
        if (event.paused) {
            glTextureView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        } else {
            glTextureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RenderResumeEvent event) {
        if (event.resumed) {
            glTextureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        } else {
            glTextureView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs glTextureView from prepareBinder, and runs even when no renderer was set.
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
