/*
 * Drives the audios screen with a continuously rendered GL view. prepareBinder sets the root swipe
 * layout to close from the top edge, builds the presenter from the "user" and "param" arguments,
 * and attaches a GLRenderer only on devices that report OpenGL ES 2.0 or later. updatePresenters
 * then starts loading. onPause and onResume forward to the GL view so that rendering follows the
 * fragment lifecycle.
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
import com.cyrenex.music.model.User;
import com.cyrenex.music.record.binder.AudiosBinder;
import com.cyrenex.music.record.presenter.AudiosPresenter;
import com.cyrenex.music.widget.GLTextureView;
import com.cyrenex.music.widget.SwipeBackLayout;

public class AudiosFragment extends BindingFragment {
  GLTextureView glTextureView;
  GLRenderer renderer;

  @Override
  protected int getLayoutId() {
    return R.layout.fg_records_playing;
  }

  private AudiosPresenter presenter;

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
  protected void prepareBinder(View view, CompositeBinder binder) {
    // The layout's root view must be a SwipeBackLayout, or this cast throws.
    SwipeBackLayout swipeBackLayout = (SwipeBackLayout) view;
    swipeBackLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP);
    swipeBackLayout.setDragDirectMode(SwipeBackLayout.DragDirectMode.EDGE);

    glTextureView = view.findViewById(R.id.gl_texture_view);
    User user = getArguments().getParcelable("user");
    String params = getArguments().getString("param");
    presenter = new AudiosPresenter(user, params);

    ActivityManager am = (ActivityManager) getActivity()
        .getSystemService(Context.ACTIVITY_SERVICE);
    ConfigurationInfo info = am.getDeviceConfigurationInfo();
    // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 is ES 2.0; a device
    // reporting 0x30000 (ES 3.0) also passes.
    final boolean supportsEs2 = info.reqGlEsVersion >= 0x20000;
    // When ES 2.0 is not supported, the view is left without a renderer.
    if (supportsEs2) {
      glTextureView.setEGLContextClientVersion(2);
      renderer = new GLRenderer();
      glTextureView.setRenderer(renderer);
      glTextureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    binder.add(new AudiosBinder(this, view, presenter));
  }

  @Override
  protected void updatePresenters() {
    presenter.load();
  }
}
