/*
 * Shows a playback screen for the single Audio passed as the "audio" argument. prepareBinder sets
 * up the swipe-back root and attaches a continuously drawing GL renderer when the device reports
 * OpenGL ES 2.0 or later. It then binds an AudioPresenter, which holds the audio at index 0,
 * through AudioBinder. The texture view is paused and resumed together with the fragment.
 */
package com.cyrenex.music.record;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.gl.GLRenderer;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.record.binder.AudioBinder;
import com.cyrenex.music.record.presenter.AudioPresenter;
import com.cyrenex.music.widget.GLTextureView;
import com.cyrenex.music.widget.SwipeBackLayout;

public class AudioFragment extends BindingFragment {
    GLTextureView textureView;
    AudioPresenter presenter;
    GLRenderer renderer;

    @Override
    protected void updatePresenters() {
        if (presenter == null) {
            // Throws when prepareBinder has not yet created the presenter.
            throw new NullPointerException();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_audio_playing;
    }

    @Override
    public void onPause() {
        super.onPause();
        // textureView is set in prepareBinder, and these lifecycle calls assume that has already
        // run.
        textureView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        textureView.onResume();
    }

    @Override
    protected void prepareBinder(View root, CompositeBinder binder) {
        // The layout's root must be a SwipeBackLayout, or this cast fails.
        SwipeBackLayout swipeBackLayout = (SwipeBackLayout) root;
        swipeBackLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP);
        swipeBackLayout.setDragDirectMode(SwipeBackLayout.DragDirectMode.EDGE);
        textureView = root.findViewById(R.id.gl_texture_view);
        Audio audio = getArguments().getParcelable("audio");
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = manager.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 is 2.0; a device
        // reporting 0x30000 (3.0) also passes.
        boolean supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
        if (supportsEs2) {
            textureView.setEGLContextClientVersion(2);
            textureView.setRenderer((renderer = new GLRenderer()));
            textureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }
        // create and bind
        presenter = new AudioPresenter();
        presenter.setAudioAt(0, audio);
        final AudioBinder audioBinder = new AudioBinder(this, root, presenter, audio);
        binder.add(audioBinder);
    }
}
