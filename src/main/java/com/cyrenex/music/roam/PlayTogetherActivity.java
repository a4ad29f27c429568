/*
 * Hosts the shared listening room backed by the singleton PlayTogetherPresenter, with a
 * continuously drawn OpenGL backdrop behind it. prepareBinder sets up the GL view, then
 * readIntentAndBind copies the launch extras into fields and adds a PlayTogetherBinder.
 * updatePresenters then asks the presenter to start or rejoin the call using those fields. A new
 * intent re-reads the extras and starts the call again, and leaving through back resets the
 * presenter and unbinds every binder. The static starters differ only in which extras they put, so
 * any extra they leave out falls back to the defaults in readIntentAndBind.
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
import android.view.ViewGroup;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.dialog.ConfirmDialog;
import com.cyrenex.music.gl.GLRenderer;
import com.cyrenex.music.model.User;
import com.cyrenex.music.roam.binder.PlayTogetherBinder;
import com.cyrenex.music.roam.presenter.PlayTogetherPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.widget.GLTextureView;

public class PlayTogetherActivity extends BindingActivity {
    private PlayTogetherBinder binder;
    GLTextureView textureView;
    /**
     * The presenter is a shared instance, so its room state outlives this activity; onBackPressed
     * resets it on the way out.
     */
    private PlayTogetherPresenter presenter = PlayTogetherPresenter.getInstance();
    private User user;
    private String roomId;
    private boolean enterRoomCallback;
    private boolean noAudio;

    /**
     * Default room category, used when the launch intent carries none; readIntentAndBind falls
     * back to the same 3.
     */
    private int roomCategory = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_play_together;
    }

    @Override
    protected boolean needStatusBar() {
        return true;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        setSwipeBackEnable(false);
        textureView = (GLTextureView) view.findViewById(R.id.gl_texture_view);

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        // reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 means ES 2.0,
        // and a device reporting 0x30000 (ES 3.0) also passes. When the check fails, no renderer
        // is attached and only the rest of the screen is bound.
        final boolean supportsEs2 = info.reqGlEsVersion >= 0x20000;

        if (supportsEs2) {
            // Request an OpenGL ES 2.0 compatible context.
            textureView.setEGLContextClientVersion(2);

            final GLRenderer renderer =  new GLRenderer();
            textureView.setRenderer(renderer);

            // Continuous mode redraws every frame instead of waiting for a request.
            textureView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            renderer.start();
        }

        readIntentAndBind(getIntent(), view, binder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The GL view's resume here, and its pause in onPause, keep its render thread in step with
        // the activity lifecycle.
        textureView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        textureView.onPause();
    }

    /**
     * When the intent has no extras at all, the fields keep their previous values, so a new intent
     * without extras reuses the earlier user and room.
     */
    private void readIntentAndBind(Intent intent, View view, CompositeBinder binder) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            user = bundle.getParcelable("user");
            roomId = bundle.getString("roomId");
            enterRoomCallback = bundle.getBoolean("enterRoomCallback", false);
            noAudio = bundle.getBoolean("noAudio", false);
            roomCategory = bundle.getInt("roomCategory", 3);
        }
        // The new binder is also kept in the field binder, and it always receives the current
        // noAudio.
        binder.add(this.binder = new PlayTogetherBinder(this, presenter, (ViewGroup)view, noAudio));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentAndBind(intent, contentView, mBinder);
        updatePresenters();
    }

    @Override
    protected void updatePresenters() {
        // A user from the extras means a fresh call: any playing music service is released first,
        // then the call starts with false as the last flag. With no user but a room already open,
        // the call is started 500 ms later with true instead. With neither, it starts at once with
        // false.
        if (user != null) {

            if (MusicServiceManager.getInstance().isPlaying()) {
                MusicServiceManager.getInstance().releaseService();
            }


            presenter.startCall(user, roomId, enterRoomCallback, noAudio, roomCategory, false);
        } else if (presenter.isInRoom()) {
            textureView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.startCall(user, roomId, enterRoomCallback, noAudio,roomCategory, true);
                }
            }, 500);
        } else {
            presenter.startCall(user, roomId, enterRoomCallback, noAudio,roomCategory, false);
        }
    }

    @Override
    public void onBackPressed() {
        // State 2 with a known peer asks for confirmation before leaving; any other state leaves
        // at once.
        if (presenter.getState() == 2 && presenter.peerPresenter.getUser() != null) {
            new ConfirmDialog().showConfirm(getSupportFragmentManager(), R.string.title_exit_roam_song
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // If the peer is not followed and getCallDuration returns less than
                            // 20, a follow-up screen for that peer is opened before this one
                            // closes. For example, a duration of 12 opens it and 25 does not.
                            if (!presenter.peerPresenter.getFollowed()
                                    && presenter.getCallDuration() < 20) {
                                RoamSongsWithAudioCallFinishTooSoonActivity.start(PlayTogetherActivity.this
                                        , presenter.peerPresenter.getUser());
                            }
                            // The presenter is reset and every binder unbound before the normal
                            // back handling finishes the activity.
                            presenter.reset();
                            mBinder.unbind();
                            PlayTogetherActivity.super.onBackPressed();
                        }
                    }, null
            );
        } else {
            presenter.reset();
            mBinder.unbind();
            super.onBackPressed();
        }
    }

    /**
     * Opens the room with enterRoomCallback true; roomCategory is not put, so it reads back as 3.
     */
    public static void startWithCallback(Context context, User user, String roomId, boolean noAudio) {
        IntentBuilder builder = new IntentBuilder(PlayTogetherActivity.class);
        builder.putParcelable("user", user);
        builder.putString("roomId", roomId);
        builder.putSerializable("enterRoomCallback", true);
        builder.putSerializable("noAudio", noAudio);
        builder.start(context);
    }

    public static void startWithoutCallback(Context context, User user, String roomId, boolean noAudio) {
        IntentBuilder builder = new IntentBuilder(PlayTogetherActivity.class);
        builder.putParcelable("user", user);
        builder.putString("roomId", roomId);
        builder.putSerializable("noAudio", noAudio);
        builder.putSerializable("enterRoomCallback", false);
        builder.start(context);
    }

    /**
     * Puts neither flag, so enterRoomCallback and noAudio read back as false and roomCategory as
     * 3.
     */
    public static void start(Context context, User user, String roomId) {
        IntentBuilder builder = new IntentBuilder(PlayTogetherActivity.class);
        builder.putParcelable("user", user);
        builder.putString("roomId", roomId);
        builder.start(context);
    }

    /**
     * No roomId is put, so getString returns null for it in readIntentAndBind.
     */
    public static void startWithCategory(Context context, User user, int category) {
        IntentBuilder builder = new IntentBuilder(PlayTogetherActivity.class);
        builder.putParcelable("user", user);
        builder.putInt("roomCategory", category);
        builder.start(context);
    }

}
