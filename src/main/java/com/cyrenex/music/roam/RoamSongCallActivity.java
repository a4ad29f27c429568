/*
 * Roaming song room with an audio call, drawn over a continuously rendered OpenGL backdrop. Each
 * intent builds a fresh RoamSongsPresenter from its extras, plus a RoamSongsWithAudioCallBinder on
 * top of it, and updatePresenters loads that presenter. A new intent unbinds and drops the old
 * binder, clears the old presenter and binds again before loading. Leaving ends the call through
 * the presenter, and onDestroy ends it once more.
 */
package com.cyrenex.music.roam;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.dialog.ConfirmDialog;
import com.cyrenex.music.gl.GLRenderer;
import com.cyrenex.music.model.User;
import com.cyrenex.music.roam.binder.RoamSongsWithAudioCallBinder;
import com.cyrenex.music.roam.presenter.RoamSongsPresenter;
import com.cyrenex.music.service.PopTIMService;
import com.cyrenex.music.widget.GLTextureView;

public class RoamSongCallActivity extends BindingActivity {
    private RoamSongsWithAudioCallBinder binder;
    GLTextureView textureView;
    private RoamSongsPresenter presenter;
    private User user;
    private String roomId;
    private boolean disableCall;
    private boolean caller;

    /**
     * Default room type; readIntentAndBind falls back to the same 2 when the extra is missing.
     */
    private int roomType = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_roam_audio_call;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        setSwipeBackEnable(false);
        textureView = (GLTextureView) view.findViewById(R.id.gl_texture_view);

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        // The packed value 0x20000 is ES 2.0; without it no renderer is attached.
        final boolean supportsEs2 = info.reqGlEsVersion >= 0x20000;

        if (supportsEs2) {
            // Request an OpenGL ES 2.0 compatible context.
            textureView.setEGLContextClientVersion(2);

            final GLRenderer renderer =  new GLRenderer();
            textureView.setRenderer(renderer);

            textureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            renderer.start();
        }

        readIntentAndBind(getIntent(), view, binder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        textureView.onResume();
        // On every resume the messaging service is asked to reconnect if it needs to.
        PopTIMService.getInstance().reconnectIfNeeded();
    }

    @Override
    protected void onPause() {
        super.onPause();
        textureView.onPause();
    }
    /**
     * Fields whose extras are absent keep their earlier values, but the presenter and binder are
     * always rebuilt from the current fields.
     */
    private void readIntentAndBind(Intent intent, View view, CompositeBinder binder) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            user = bundle.getParcelable("user");
            roomId = bundle.getString("roomId");
            caller = bundle.getBoolean("caller", false);
            disableCall = bundle.getBoolean("disableCall", false);
            roomType = bundle.getInt("roomType", 2);
        }
        this.presenter = new RoamSongsPresenter(user, roomId, caller, disableCall, roomType);
        binder.add(this.binder = new RoamSongsWithAudioCallBinder(this, presenter, view, disableCall));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The old binder is unbound and removed from the composite first, so only the binder for
        // the new presenter stays attached. The root view is looked up by id because the one
        // passed to prepareBinder is not stored.
        if (binder != null) {
            binder.unbind();
            mBinder.remove(binder);
            binder = null;
        }
        presenter.clear();
        readIntentAndBind(intent, findViewById(R.id.roam_container), mBinder);
        // The composite is bound again so the newly added binder starts, and then the new
        // presenter loads.
        mBinder.bind();
        updatePresenters();
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }

    @Override
    public void onBackPressed() {
        // In state 3 with a partner present, leaving needs confirmation. With no partner, the
        // presenter is finished but the activity itself is not. Any other state ends the call,
        // unbinds and goes back at once.
        if (presenter.getState() == 3) {
            if (presenter.partnerPresenter.getUser() != null) {
                new ConfirmDialog()
                        .showConfirm(getSupportFragmentManager(), R.string.title_exit_roam_song
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        presenter.finish();
                                        mBinder.unbind();
                                        RoamSongCallActivity.super.onBackPressed();
                                    }
                                }, null);
            } else {
                presenter.finish();
            }
        } else {
            presenter.endCall();
            mBinder.unbind();
            super.onBackPressed();
        }
    }

    /**
     * start and startAsCaller differ only in the caller flag they pass to launch.
     */
    public static void start(Context context, User user, String roomId, boolean disableCall) {
        launch(context, user, roomId, disableCall, false);
    }

    public static void startAsCaller(Context context, User user, String roomId, boolean disableCall) {
        launch(context, user, roomId, disableCall, true);
    }

    private static void launch(Context context, User user, String roomId, boolean disableCall, boolean caller) {
        IntentBuilder builder = new IntentBuilder(RoamSongCallActivity.class);
        builder.putParcelable("user", user);
        builder.putSerializable("caller", caller);
        builder.putString("roomId", roomId);
        builder.putSerializable("disableCall", disableCall);
        builder.start(context);
    }

    @Override
    public void onDestroy() {
        // The call is ended here even when back handling already did so, which covers closes that
        // never reach onBackPressed.
        presenter.endCall();
        super.onDestroy();

    }

    /**
     * Puts only the user and room type; roomId reads back as null and both flags as false.
     */
    public static void startWithRoomType(Context context, User user, int roomType) {
        IntentBuilder builder = new IntentBuilder(RoamSongCallActivity.class);
        builder.putParcelable("user", user);
        builder.putInt("roomType", roomType);
        builder.start(context);
    }
}
