/*
 * Preview page of the FM card for the logged-in user, drawn on a GL texture view with a binder
 * over it. prepareBinder binds the views and sets up continuous OpenGL ES 2.0 rendering only when
 * the device reports ES 2.0 or higher. It then injects the user service and binds the presenter.
 * updatePresenters feeds the login user to the presenter. Resume, pause and destroy are forwarded
 * to the GL view so rendering follows the fragment lifecycle.
 */
package com.cyrenex.music.profile;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.gl.GLRenderer;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.binder.MineFMCardPreviewBinder;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.widget.GLTextureView;

public class MineFMCardPreviewFragment extends BindingFragment {
    /**
     * Injected in prepareBinder and read in updatePresenters, so injection must happen before the
     * first update.
     */
    UserService userService;

    @BindView(R.id.gl_texture_view)
    GLTextureView mGLTextureView;

    /**
     * Created with the fragment, so it already exists when prepareBinder passes it to the binder.
     */
    UserPresenter presenter = new UserPresenter();

    /**
     * Stays null on devices below ES 2.0, where no renderer is set.
     */
    GLRenderer glRenderer;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine_fm_card_preview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwarded after super. The view was bound in prepareBinder, so this assumes
        // prepareBinder has run.
        mGLTextureView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mGLTextureView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mGLTextureView.onResume();
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        ButterKnife.bind(this, view);
        final ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion holds the major version in its upper 16 bits. So 0x20000 is 2.0, and
        // 0x30000 (3.0) also passes.
        final boolean supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
        if (supportsEs2) {
            // Request an OpenGL ES 2.0 compatible context.
            mGLTextureView.setEGLContextClientVersion(2);

            glRenderer = new GLRenderer();
            mGLTextureView.setRenderer(glRenderer);
            // Continuous mode redraws every frame instead of only on request.
            mGLTextureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            // Started only after it has been set on the view.
            glRenderer.start();
        }
        // Runs after the GL setup but before the binder is built and before updatePresenters reads
        // userService.
        Dagger.INSTANCE.injectMineFMCardPreviewFragment(this);
        binder.add(new MineFMCardPreviewBinder(presenter, view));
    }

    @Override
    protected void updatePresenters() {
        presenter.updateData(0, userService.getLoginUser());
    }

}
