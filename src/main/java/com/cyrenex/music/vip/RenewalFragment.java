/*
 * Creates a RenewalPresenter and hands it, with the view, to a RenewalBinder. When the device
 * supports OpenGL ES 2.0, it also drives a texture view with a continuously rendering
 * RenewalRenderer. The fragment's pause, resume and destroy callbacks are forwarded to that
 * texture view, so prepareBinder must already have looked it up.
 */
package com.cyrenex.music.vip;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.render.RenewalRenderer;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.vip.binder.RenewalBinder;
import com.cyrenex.music.vip.presenter.RenewalPresenter;
import com.cyrenex.music.widget.GLTextureView;

public class RenewalFragment extends BindingFragment {
  private RenewalPresenter presenter;

  private GLTextureView glTextureView;

  @Override public void onDestroy() {
    super.onDestroy();
    glTextureView.onDestroy();
  }

  @Override public void onPause() {
    super.onPause();
    glTextureView.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    glTextureView.onResume();
  }

  /**
   * This is left empty because the user refresh is issued once in prepareBinder instead.
   */
  @Override protected void updatePresenters() {

  }

  @Override protected void prepareBinder(View view, CompositeBinder binder) {
    presenter = new RenewalPresenter();
    glTextureView = (GLTextureView) view.findViewById(R.id.gl_texture_view);

    ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
    final ConfigurationInfo info = manager.getDeviceConfigurationInfo();
    //判断系统是否支持opengl es 2.0
    final boolean supportGlEs2 = info.reqGlEsVersion >= 0x20000;
    // reqGlEsVersion keeps the major version in the upper 16 bits, so a 3.0 device (0x30000) also
    // passes. Without support, no renderer is set on the view.
    if (supportGlEs2) {
      glTextureView.setEGLContextClientVersion(2);
      RenewalRenderer renderer = new RenewalRenderer();
      glTextureView.setRenderer(renderer);
      glTextureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
      renderer.start();
    }
    presenter.refreshUser();
    binder.add(new RenewalBinder(this, presenter, view));
  }

  @Override protected int getLayoutId() {
    return R.layout.fg_renewal;
  }
}
