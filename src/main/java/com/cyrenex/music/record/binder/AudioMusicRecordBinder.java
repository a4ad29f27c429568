/*
 * Runs a screen that records a voice clip over a chosen song. It binds views, collects click
 * handlers and presenter listeners into this composite, and moves the views between an idle state
 * (resetViews) and a recorded state (onStopped). restartTimer builds the countdown timer, and the
 * recorder's onStarted callback starts it, so restartTimer must run first. Every way a recording
 * ends goes through resetRecorder, and the helpers built in the constructor share this binder's
 * package-visible fields such as recorder and recordFile.
 */
package com.cyrenex.music.record.binder;

import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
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
import com.cyrenex.music.audio.widget.AudioPostVoiceView;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.binder.PlayingStatusIconBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.record.AudioMusicRecordFragment;
import com.cyrenex.music.record.presenter.AudioMusicRecordPresenter;
import com.cyrenex.music.audio.AudioRecorder;
import com.cyrenex.music.audio.VolumeMonitor;
import com.cyrenex.music.service.MusicServiceManager;

import java.io.File;

public class AudioMusicRecordBinder extends CompositeBinder {
    /**
     * Assigned nowhere in this class, yet onStopped and SongPlayClickListener call it, so it has
     * to be set before a recording stops or a song is played.
     */
    MusicServiceManager musicPlayer;
    PlayingStatusIconBinder playbackBinder;
    AudioRecorder recorder;

    AudioMusicRecordFragment fragment;
    AudioMusicRecordPresenter presenter;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.audio_voice)
    AudioPostVoiceView mAudioPostVoiceView;
    @BindView(R.id.playing_status)
    ImageView mPlayingStatus;
    @BindView(R.id.play_preview)
    ImageView mPlayPreview;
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
    @BindView(R.id.none_song)
    TextView mNoneSong;
    @BindView(R.id.add_song)
    View mAddSong;
    @BindView(R.id.mine_song_playing_status)
    ImageView mineSongPlayingStatus;
    @BindView(R.id.mine_song_status_container)
    LinearLayout mineSongStatusContainer;
    @BindView(R.id.edit)
    EditText mEditText;
    @BindView(R.id.voice_pan)
    View mVoicePan;
    @BindView(R.id.record_state)
    ImageView mRecordState;
    @BindView(R.id.sync)
    View mSyncContainer;

    /**
     * Milliseconds; this 60000 default is always replaced in the constructor by the stored
     * preference, which itself falls back to 300000.
     */
    int maxDuration = 60000;
    int[] amplitudes = new int[10];
    int tickCount = 0;
    File recordFile;
    VolumeMonitor voiceMeter = new VolumeMonitor(Application.getInstance());
    long recordedMillis = 0;
    /**
     * Null after resetRecorder until the next restartTimer; restartTimer cancels any old timer
     * first, so at most one exists at a time.
     */
    private CountDownTimer recordTimer;
    /**
     * Cancels the current recording if there is one; the null check matters because resetRecorder
     * clears recorder when each recording ends.
     */
    Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            if (AudioMusicRecordBinder.this.recorder != null) {
                AudioMusicRecordBinder.this.recorder.cancel();
            }
        }
    };

    AudioRecorder.Listener recorderListener = new AudioRecorder.Listener() {
        @Override
        public void onStarted(AudioRecorder audioRecorder) {
            recordTimer.start();
            mDurationProgress.setMax(maxDuration);
            mAudioPostVoiceView.setMaxVoice(100);
            // Song selection is dimmed and disabled while recording; resetViews restores full
            // alpha and enables it again.
            mAddSong.setAlpha(0.36f);
            mAddSong.setEnabled(false);
        }

        @Override
        public void onCancelled(AudioRecorder audioRecorder) {
            resetRecorder(AudioMusicRecordBinder.this);
            // Whatever file recordFile still points to is deleted and the reference cleared, so a
            // cancelled recording cannot be previewed or sent.
            CommonUtils.deleteRecursively(recordFile);
            recordFile = null;
        }

        @Override
        public void onStopped(AudioRecorder audioRecorder, File file) {
            resetRecorder(AudioMusicRecordBinder.this);
            recordFile = file;
            mSendContainer.setVisibility(View.VISIBLE);
            mSongContainer.setVisibility(View.GONE);
            mAudioPostVoiceView.setVisibility(View.GONE);
            mPlayingStatus.setVisibility(View.VISIBLE);
            mPlayPreview.setVisibility(View.VISIBLE);
            mEditText.setVisibility(View.VISIBLE);
            mSyncContainer.setVisibility(View.VISIBLE);
            mRecordState.setVisibility(View.GONE);
            // The end time given to the presenter depends on playback: if the music is still
            // playing, its current progress marks where recording stopped and the music is paused;
            // otherwise the whole song duration is used.
            if (musicPlayer.isPlaying()) {
                presenter.setEndTime(musicPlayer.getProgress());
                musicPlayer.pauseMusic();
            } else {
                presenter.setEndTime(musicPlayer.getDuration());
            }
        }

        @Override
        public void onError(AudioRecorder audioRecorder, Exception e) {
            resetRecorder(AudioMusicRecordBinder.this);
            ToastUtils.show(
              Application.getInstance(),
              e.getCause());
        }
    };

    /**
     * Rounds recordedMillis half up to whole seconds: 2499 ms gives 2 remainder 499 and returns 2,
     * while 2500 ms gives 2 remainder 500 and returns 3.
     */
    public int getRecordedSeconds() {
        int timeSeconds = (int) (recordedMillis / 1000);
        int milliSeconds = (int) (recordedMillis % 1000);
        if (milliSeconds >= 500) {
            timeSeconds++;
        }
        return timeSeconds;
    }

    public AudioMusicRecordBinder(
      AudioMusicRecordFragment fragment,
      View root,
      AudioMusicRecordPresenter presenter) {
        // Injection runs first; view binding must come before every view access below, starting
        // with mVoiceProgress.
        Dagger.INSTANCE.injectAudioMusicRecordBinder(this);
        ButterKnife.bind(this, root);
        // Reads the limit in milliseconds from default shared preferences; if the key is absent
        // the limit is 300000 ms, five minutes.
        maxDuration = PreferenceManager.getDefaultSharedPreferences(Application.getInstance())
          .getInt("musicAudioMaxRecordDuration", 300000);
        this.fragment = fragment;
        this.presenter = presenter;
        mVoiceProgress.setMax(voiceMeter.getMaxVolume());
        mVoiceProgress.setProgress(voiceMeter.getVolume());

        // Child binders and click handlers are collected in this composite; each receives this
        // binder so it can reach the shared fields.
        add(new AudioVoiceBinder(this));

        this.add(new ClickBinder(mAddSong, new SelectSongClickListener(this)));

        this.add(new ClickBinder(mSyncContainer, new SyncToggleClickListener(this)));

        this.add(new ClickBinder(mRecordState, new RecordClickListener(this)));

        this.add(new ClickBinder(mineSongStatusContainer, new SongPlayClickListener(this)));

        this.add(new ClickBinder(mPlayingStatus, new PreviewClickListener(this)));

        this.add(new ClickBinder(mCancel, new DeleteClickListener(this)));

        this.add(new ClickBinder(mSend, new SaveClickListener(this)));

        this.add(new ToolbarBinder(this.fragment, mWToolbar));

        // Reacts to the presenter's loading, success and selectedSong properties; these names must
        // match the properties the presenter fires.
        this.presenter.addPropertyChangeListener(
          "loading",
          new MusicLoadingListener(this));

        add(new PlayingMusicStopBinder(this));

        this.presenter.addPropertyChangeListener(
          "success",
          new SendResultListener(this));

        this.presenter.addPropertyChangeListener(
          "selectedSong",
          new SelectedSongBinder(this));

        resetViews();
    }

    /**
     * Idle state: the record button is shown, preview/send views are hidden, and song selection is
     * enabled. Any view that onStopped shows must be reset here.
     */
    final void resetViews() {
        mDurationProgress.setProgress(0);
        mSendContainer.setVisibility(View.GONE);
        mDurationView.setText("");
        mDurationView.setVisibility(View.GONE);
        mSongContainer.setVisibility(View.VISIBLE);
        mAudioPostVoiceView.setVisibility(View.VISIBLE);
        mAudioPostVoiceView.setMaxVoice(100);
        mAudioPostVoiceView.setCurrentVoice(0);
        mPlayingStatus.setVisibility(View.GONE);
        mPlayPreview.setVisibility(View.GONE);
        mAddSong.setEnabled(true);
        mAddSong.setAlpha(1f);
        mVoicePan.setVisibility(View.INVISIBLE);
        mEditText.setVisibility(View.INVISIBLE);
        mSyncContainer.setVisibility(View.GONE);
        mRecordState.setVisibility(View.VISIBLE);
        mRecordState.setImageResource(R.drawable.ic_record_audio);
    }

    /**
     * Replaces any existing timer with a fresh VoiceLevelTimer built from maxDuration and 40 ms,
     * then returns the views to idle; the new timer is not started here but in onStarted.
     */
    static void restartTimer(final AudioMusicRecordBinder binder) {
        if (binder.recordTimer != null) {
            binder.recordTimer.cancel();
            binder.recordTimer = null;
        }
        binder.recordTimer = new VoiceLevelTimer(
          binder, binder.maxDuration, 40L);
        binder.resetViews();
    }

    Runnable hideVoicePanRunnable = new Runnable() {
        @Override
        public void run() {
            mVoicePan.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Cancels and drops the timer and forgets the recorder; views and recordFile are left as they
     * are, so each caller adjusts them afterwards.
     */
    static void resetRecorder(final AudioMusicRecordBinder binder) {
        if (binder.recordTimer != null) {
            binder.recordTimer.cancel();
            binder.recordTimer = null;
        }
        binder.recorder = null;
    }
}
