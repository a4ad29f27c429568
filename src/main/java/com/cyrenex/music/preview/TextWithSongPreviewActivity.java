/*
 * Shows a stack of text lines, an optional song row on top, and close and report controls.
 * initView injects the services and inflates one item for each string in the "text" extra. It then
 * decides on the song. In text-only mode it only sets the report button's visibility. Otherwise,
 * for the logged-in user's own preview while StateNotifier reports state one, it builds the song
 * from the current track and registers a listener that swaps the playing icon; onDestroy removes
 * that listener. Tapping the song row pauses or resumes playback for the current user, or switches
 * to the FM view for another user's song.
 */
package com.cyrenex.music.preview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzx.musiclibrary.aidl.listener.OnPlayerEventListener;
import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.toast.Mapper;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.report.ReportActivity;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import app.util.CommonUtils;

import java.util.ArrayList;

public class TextWithSongPreviewActivity extends BaseActivity {

    /**
     * Injected in initView. Used to read the current track, control playback and register the
     * player listener.
     */
    MusicServiceManager mMusicServiceManager;

    /**
     * Injected in initView. Its login user decides isCurrentUser.
     */
    UserService mUserService;

    /**
     * The user whose text is shown. When it is null the report callback does nothing, and the user
     * counts as the current one.
     */
    User user;
    private Song song;
    /**
     * Set only in the currently-playing branch. When it is non-null, onDestroy must remove it.
     */
    private OnPlayerEventListener playerEventListener;
    /**
     * True when no user was passed or the passed user equals the login user. It decides whether
     * the report button shows and what a tap on the song row does.
     */
    boolean isCurrentUser;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_text_with_song_preview;
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // Injection must come first, because mUserService and mMusicServiceManager are read later
        // in this method.
        Dagger.INSTANCE.injectTextWithSongPreviewActivity(this);
        setSwipeBackEnable(false);
        view.setClickable(true);
        LinearLayout textContainer = (LinearLayout) view.findViewById(R.id.text_container);
        // The list is iterated without a null check, so callers must always supply it. Each string
        // becomes one item view, appended in order.
        ArrayList<String> texts = (ArrayList<String>) getIntent().getSerializableExtra("text");
        for (String text : texts) {
            // Inflating with attachToRoot false takes the layout params from textContainer and
            // leaves insertion to addView below.
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_text_preview,
                    textContainer, false);
            textView.setText(text);
            textContainer.addView(textView);
        }
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        View reportButton = view.findViewById(R.id.report);
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's mapper receives the chosen reason as an Integer. A report starts
                // only when a user was passed.
                AtTextBinderHelper.showReportDialog(TextWithSongPreviewActivity.this, new Mapper() {
                    @Override
                    public Object call(Object o) {
                        Integer integer = (Integer) o;
                        if (user != null) {
                            ReportActivity.start(TextWithSongPreviewActivity.this, user.id, integer);
                        }
                        return null;
                    }
                });
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        textContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Defaults to false when the extra is absent; start always writes true.
        boolean textOnly = getIntent().getBooleanExtra("text_only", false);
        song = getIntent().getParcelableExtra("song");
        user = getIntent().getParcelableExtra("user");
        // Example: with no "user" extra, user is null and isCurrentUser is true, so in text-only
        // mode the report button is GONE.
        isCurrentUser = user == null || mUserService.getLoginUser().equals(user);
        if (textOnly) {
            reportButton.setVisibility(isCurrentUser ? View.GONE : View.VISIBLE);
            // Text-only mode returns before any song row is built, so no player listener is
            // registered.
            return;
        } else if (isCurrentUser && StateNotifier.getInstance().isStateOne()) {
            // In this branch any song passed as an extra is replaced by the current track, with
            // its song id stored in sharedUrl.
            final SongInfo songInfo = mMusicServiceManager.getCurrPlayingMusic();
            // Each callback looks up the icon by id, so it has an effect only once the song row
            // has been added.
            playerEventListener = new SimplePlayerEventListener() {
                @Override
                public void onPlayerStart() {
                    updatePlayingStatus(TextWithSongPreviewActivity.this, true);
                }

                @Override
                public void onPlayerPause() {
                    updatePlayingStatus(TextWithSongPreviewActivity.this, false);
                }
            };
            mMusicServiceManager.addPlayerEventListener(playerEventListener);

            song = new Song();
            song.name = songInfo.getSongName();
            song.sharedUrl = songInfo.getSongId();
        }
        if (song != null) {
            // Captured in a final local so the anonymous list below can add it.
            final Song currentSong = song;
            View songView = getLayoutInflater().inflate(R.layout.item_song_preview, textContainer, false);
            TextView songName = (TextView) songView.findViewById(R.id.song_name);
            ImageView playingStatus = (ImageView) songView.findViewById(R.id.playing_status);
            songName.setText(song.name);
            // The row always starts with the animated icon. The listener switches it on later
            // start or pause events.
            playingStatus.setImageResource(R.drawable.animate_playing);
            ((AnimationDrawable) playingStatus.getDrawable()).start();
            songView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the player is neither playing nor paused, neither branch does anything.
                    if (isCurrentUser) {
                        if (mMusicServiceManager.isPlaying()) {
                            mMusicServiceManager.pauseMusic();
                        } else if (mMusicServiceManager.isPaused()) {
                            mMusicServiceManager.resumeMusic();
                        }
                    } else {
                        // For another user, playback switches to an Anchor built from that user
                        // and a one-song list, created as an anonymous ArrayList subclass.
                        CommonUtils.switchToFm(new Anchor(user, new ArrayList<Song>() {
                            {
                                add(currentSong);
                            }
                        }), true);
                    }
                }
            });
            // Index 0 puts the song row above all the text items.
            textContainer.addView(songView, 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // Removed before super so no player callback reaches this activity once it is destroyed.
        if (playerEventListener != null) {
            mMusicServiceManager.removePlayerEventListener(playerEventListener);
        }
        super.onDestroy();
    }

    /**
     * Always writes text_only as true and song as null, so screens opened here take the text-only
     * path in initView.
     */
    public static final void start(Context context, ArrayList<String> text, User user, Song song) {
        IntentBuilder builder = new IntentBuilder(TextWithSongPreviewActivity.class);
        builder.putParcelable("user", user);
        builder.putSerializable("text_only", true);
        builder.putParcelable("song", (Parcelable) null);
        builder.putSerializable("text", text);
        builder.start(context);
    }

    /**
     * Static so the player listener can pass the activity. findViewById returns null until the
     * song row is added, and then nothing changes. A pause shows the still frame.
     */
    static void updatePlayingStatus(TextWithSongPreviewActivity activity, boolean isPlaying) {
        ImageView playingStatus = (ImageView) activity.findViewById(R.id.playing_status);
        if (playingStatus != null) {
            if (isPlaying) {
                playingStatus.setImageResource(R.drawable.animate_playing);
                ((AnimationDrawable) playingStatus.getDrawable()).start();
            } else {
                playingStatus.setImageResource(R.drawable.ic_playing_state_01);
            }
        }
    }

}
