/*
 * Runs the screen for recording a spoken answer. It binds views, sets the toolbar title from type,
 * collects click handlers and presenter listeners into this composite, and moves the views between
 * an idle state (resetViews) and a recorded state (onStopped). The countdown timer is created by
 * restartTimer and only started by the recorder's onStarted callback, so the two must happen in
 * that order. Any end of a recording passes through resetRecorder, and the helpers created in the
 * constructor get this binder and work on its package-visible fields.
 */
package com.cyrenex.music.record.binder;

import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import app.util.CommonUtils;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.binder.PlayingStatusIconBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.record.AudioPostRecordFragment;
import com.cyrenex.music.record.presenter.AudioPostRecordPresenter;
import com.cyrenex.music.audio.AudioRecorder;
import com.cyrenex.music.audio.VolumeMonitor;
import com.cyrenex.music.service.MusicServiceManager;

import java.io.File;

public class AudioPostRecordBinder extends CompositeBinder {
    MusicServiceManager mMusicServiceManager;
    PlayingStatusIconBinder playbackBinder;
    AudioRecorder recorder;

    AudioPostRecordFragment fragment;
    AudioPostRecordPresenter presenter;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.audio_status_container)
    LinearLayout mAudioContainer;
    @BindView(R.id.audio_playing_status)
    ImageView mAudioPlayStatus;
    @BindView(R.id.question)
    TextView mQuestion;
    @BindView(R.id.audio_song)
    TextView mAudioSong;
    @BindView(R.id.duration_progress)
    ProgressBar mDurationProgress;
    @BindView(R.id.duration)
    TextView mDurationView;
    @BindView(R.id.voice_progress)
    ProgressBar mVoiceProgress;
    @BindView(R.id.send_container)
    LinearLayout mSendContainer;
    @BindView(R.id.cancel)
    View mCancel;
    @BindView(R.id.send)
    TextView mSend;
    @BindView(R.id.song_container)
    LinearLayout mSongContainer;
    @BindView(R.id.mine_song)
    TextView mMineSong;
    @BindView(R.id.mine_song_container)
    LinearLayout mMineSongContainer;
    @BindView(R.id.none_song)
    TextView mNoneSong;
    @BindView(R.id.music_song)
    TextView mMusicSong;
    @BindView(R.id.add_song)
    View mAddSong;
    @BindView(R.id.audio_song_status_container)
    LinearLayout audioSongStatusContainer;
    @BindView(R.id.audio_song_playing_status)
    ImageView audioSongPlayingStatus;
    @BindView(R.id.mine_song_status_container)
    LinearLayout mineSongStatusContainer;
    @BindView(R.id.mine_song_playing_status)
    ImageView mineSongPlayingStatus;
    @BindView(R.id.music_song_status_container)
    LinearLayout musicSongStatusContainer;
    @BindView(R.id.music_song_playing_status)
    ImageView musicSongPlayingStatus;
    @BindView(R.id.voice_pan)
    View mVoicePan;
    @BindView(R.id.record_state)
    ImageView mRecordState;

    /**
     * Milliseconds; replaced in the constructor by the stored preference, whose fallback is the
     * same 60000, one minute.
     */
    int maxDuration = 60000;
    int[] amplitudes = new int[10];
    int tickCount = 0;
    File recordFile;
    VolumeMonitor voiceMeter = new VolumeMonitor(Application.getInstance());
    long recordedMillis = 0;
    /**
     * Null between resetRecorder and the next restartTimer; onStarted depends on it being set.
     */
    private CountDownTimer recordTimer;
    /**
     * Cancels an in-progress recording; recorder may already be null once resetRecorder has run.
     */
    Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            if (AudioPostRecordBinder.this.recorder != null) {
                AudioPostRecordBinder.this.recorder.cancel();
            }
        }
    };

    AudioRecorder.Listener recorderListener = new AudioRecorder.Listener() {
        @Override
        public void onStarted(AudioRecorder audioRecorder) {
            recordTimer.start();
            mDurationProgress.setMax(maxDuration);
            // Song selection is locked while recording and unlocked again by resetViews.
            mAddSong.setAlpha(0.36f);
            mAddSong.setEnabled(false);
        }

        @Override
        public void onCancelled(AudioRecorder audioRecorder) {
            // The timer is stopped first, then any file kept from before is deleted and forgotten.
            resetRecorder(AudioPostRecordBinder.this);
            CommonUtils.deleteRecursively(recordFile);
            recordFile = null;
        }

        @Override
        public void onStopped(AudioRecorder audioRecorder, File file) {
            // A finished recording keeps its file and shows the send controls, the duration and
            // the playable clip in place of the song picker and record button.
            resetRecorder(AudioPostRecordBinder.this);
            recordFile = file;
            mSendContainer.setVisibility(View.VISIBLE);
            mSongContainer.setVisibility(View.GONE);
            mRecordState.setVisibility(View.GONE);
            mDurationView.setVisibility(View.VISIBLE);
            mAudioContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(AudioRecorder audioRecorder, Exception e) {
            resetRecorder(AudioPostRecordBinder.this);
            // Errors only reset the recorder and show a toast of the exception's cause; the views
            // are not reset here.
            ToastUtils.show(
              Application.getInstance(),
              e.getCause());
        }
    };

    /**
     * Half-up rounding to whole seconds: 59499 ms returns 59, while 59500 ms returns 60.
     */
    public int getRecordedSeconds() {
        int timeSeconds = (int) (recordedMillis / 1000);
        int milliSeconds = (int) (recordedMillis % 1000);
        if (milliSeconds >= 500) {
            timeSeconds++;
        }
        return timeSeconds;
    }

    public AudioPostRecordBinder(AudioPostRecordFragment fragment, View root,
      AudioPostRecordPresenter presenter, int type) {
        Dagger.INSTANCE.injectAudioPostRecordBinder(this);
        ButterKnife.bind(this, root);
        // Types 1 and 3 each get their own title; any other value leaves the toolbar title
        // unchanged.
        if (type == 1) {
            mWToolbar.setHeaderTitle(R.string.title_audio_record);
        } else if (type == 3) {
            mWToolbar.setHeaderTitle(R.string.title_swap_audio_record);
        }
        // A different key from the song screen; when absent, the limit stays at 60000 ms.
        maxDuration = PreferenceManager.getDefaultSharedPreferences(Application.getInstance())
          .getInt("audioQuestionMaxRecordDuration", 60000);
        this.fragment = fragment;
        this.presenter = presenter;
        mVoiceProgress.setMax(voiceMeter.getMaxVolume());
        mVoiceProgress.setProgress(voiceMeter.getVolume());

        // Each click handler and child binder receives this binder, giving it the shared fields,
        // and all are kept in this composite.
        add(new AudioPostVoiceBinder(this));

        this.add(new ClickBinder(mAddSong, new PostMineSongsClickListener(this)));

        this.add(new ClickBinder(mRecordState, new PostRecordToggleClickListener(this)));

        this.add(new ClickBinder(mAudioContainer, new PostPreviewPlayClickListener(this)));

        this.add(new ClickBinder(audioSongStatusContainer, new PostPlayAllClickListener(this)));

        this.add(new ClickBinder(mineSongStatusContainer, new PostPlaySelectedClickListener(this)));

        this.add(new ClickBinder(musicSongStatusContainer, new PostPlayBackgroundClickListener(this)));

        this.add(new ClickBinder(mCancel, new PostDeleteRecordClickListener(this)));

        this.add(new ClickBinder(mSend, new PostFileClickListener(this)));

        this.add(new ToolbarBinder(this.fragment, mWToolbar));

        // Besides loading, success and selectedSong, this screen also listens to the presenter's
        // post property.
        this.presenter.addPropertyChangeListener(
          "loading",
          new PostLoadingListener(this));

        add(new PostUnbinder(this));

        this.presenter.addPropertyChangeListener(
          "success",
          new PostSendResultListener(this));

        this.presenter.addPropertyChangeListener(
          "post",
          new PostContentListener(this));

        this.presenter.addPropertyChangeListener(
          "selectedSong",
          new PostSongChangeListener(this));

        // Ends in the idle state once every view is bound.
        resetViews();
    }

    /**
     * Returns to the idle record state. This is the inverse of onStopped.
     */
    final void resetViews() {
        mDurationProgress.setProgress(0);
        mSendContainer.setVisibility(View.GONE);
        mSongContainer.setVisibility(View.VISIBLE);
        mAddSong.setEnabled(true);
        mAddSong.setAlpha(1f);
        mVoicePan.setVisibility(View.INVISIBLE);
        mRecordState.setVisibility(View.VISIBLE);
        mRecordState.setImageResource(R.drawable.ic_record_audio);
        mDurationView.setText("");
        mDurationView.setVisibility(View.GONE);
        mAudioContainer.setVisibility(View.GONE);
    }

    /**
     * Cancels and replaces the timer with a PostRecordTimer built from maxDuration and 40 ms, then
     * resets the views; starting it is left to onStarted.
     */
    static void restartTimer(final AudioPostRecordBinder binder) {
        if (binder.recordTimer != null) {
            binder.recordTimer.cancel();
            binder.recordTimer = null;
        }
        binder.recordTimer = new PostRecordTimer(
          binder, binder.maxDuration,
          40L);
        binder.resetViews();
    }

    /**
     * Hides the voice pan while keeping its space in the layout.
     */
    Runnable hideVoicePanRunnable = new Runnable() {
        @Override
        public void run() {
            mVoicePan.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Stops and drops the timer and forgets the recorder, leaving views and recordFile untouched.
     */
    static void resetRecorder(final AudioPostRecordBinder binder) {
        if (binder.recordTimer != null) {
            binder.recordTimer.cancel();
            binder.recordTimer = null;
        }
        binder.recorder = null;
    }
}
