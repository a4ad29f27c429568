/*
 * Plays a list of audios for one user: the "user" and "param" arguments build a
 * SongAudiosPresenter, an OpenGL ES 2 AudioRenderer is attached to the GLTextureView when
 * supported, and SongAudiosBinder wires the presenter, renderer and views together.
 * updatePresenters triggers the presenter's load, and the resulting item change makes the binder
 * start playback.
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
import com.cyrenex.music.model.User;
import com.cyrenex.music.record.binder.SongAudiosBinder;
import com.cyrenex.music.record.presenter.SongAudiosPresenter;
import com.cyrenex.music.widget.GLTextureView;
import com.cyrenex.music.widget.SwipeBackLayout;

public class SongAudiosFragment extends BindingFragment {

    private SongAudiosPresenter presenter;

    GLTextureView glTextureView;
    AudioRenderer renderer;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_song_audios_playing;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        SwipeBackLayout swipeBackLayout = (SwipeBackLayout) view;
        swipeBackLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP);
        swipeBackLayout.setDragDirectMode(SwipeBackLayout.DragDirectMode.EDGE);

        glTextureView = (GLTextureView) view.findViewById(R.id.gl_texture_view);

        User user = getArguments().getParcelable("user");
        // "param" goes unchanged to the presenter together with the user's id, and a missing
        // "user" makes the next line throw.
        String param = getArguments().getString("param");

        presenter = new SongAudiosPresenter(user.id, param);

        ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo ci = am.getDeviceConfigurationInfo();
        // reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 or higher means
        // ES 2.0 or newer.
        boolean supportsEs2 = ci.reqGlEsVersion >= 0x20000;

        if (supportsEs2) {
            glTextureView.setEGLContextClientVersion(2);
            renderer = new AudioRenderer();
            glTextureView.setRenderer(renderer);
            glTextureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }

        // On devices without ES 2, renderer is null here, and the binder checks for null before
        // each renderer call.
        binder.add(new SongAudiosBinder(this, view, presenter, renderer, user));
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

    @Override
    protected void updatePresenters() {
        presenter.load();
    }

}
