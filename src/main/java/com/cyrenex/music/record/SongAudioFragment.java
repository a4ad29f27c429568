/*
 * Plays a single audio: it reads the "user" and "audio" arguments, sets up an OpenGL ES 2 renderer
 * on the GLTextureView when the device supports it, and hands the view, renderer and models to
 * AudioSongBinder. onPause and onResume forward to the texture view so its rendering follows the
 * fragment's lifecycle.
 */
package com.cyrenex.music.record;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.fragment.BindingFragment;
import com.cyrenex.music.R;
import com.cyrenex.music.render.AudioRenderer;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.User;
import com.cyrenex.music.record.binder.AudioSongBinder;
import com.cyrenex.music.widget.GLTextureView;
import com.cyrenex.music.widget.SwipeBackLayout;

/**
 *
 *
 * 播放单条音频界面
 */
public class SongAudioFragment extends BindingFragment {

    GLTextureView glTextureView;
    AudioRenderer renderer;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_song_audio_playing;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // The layout root must be a SwipeBackLayout or this cast throws; dragging is allowed only
        // from the top edge.
        SwipeBackLayout swipeBackLayout = (SwipeBackLayout) view;
        swipeBackLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP);
        swipeBackLayout.setDragDirectMode(SwipeBackLayout.DragDirectMode.EDGE);

        glTextureView = (GLTextureView) view.findViewById(R.id.gl_texture_view);

        User user = getArguments().getParcelable("user");
        Audio audio = getArguments().getParcelable("audio");

        ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo ci = am.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 is ES 2.0, and
        // 0x30000 (ES 3.0) also passes.
        boolean supportsEs2 = ci.reqGlEsVersion >= 0x20000;

        if (supportsEs2) {
            glTextureView.setEGLContextClientVersion(2);
            renderer = new AudioRenderer();
            glTextureView.setRenderer(renderer);
            glTextureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }

        // When ES 2 is unsupported, renderer stays null and is passed to the binder as null.
        binder.add(new AudioSongBinder(this, view, renderer, user, audio));
    }

    @Override
    public void onPause() {
        super.onPause();
        glTextureView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        glTextureView.onResume();
    }

    /**
     * Nothing to load here, because the audio comes entirely from the arguments.
     */
    @Override
    protected void updatePresenters() {

    }

}
