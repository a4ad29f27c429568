/*
 * Runs the audio mail recording screen. The constructor injects the music service, binds the
 * views, reads the maximum length from default preferences, wires click handlers, presenter
 * listeners and helper binders, and then resets the views to the idle state. Recorder callbacks
 * arrive through recorderListener: onStarted starts the count-down and disables adding a song,
 * onStopped keeps the file and switches to the send panel, and onCancelled and onError drop the
 * recorder. The static helpers act on a binder they are passed, sharing its recorder, recordFile
 * and countDownTimer fields with the separate listener classes.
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
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.AudioRecorder;
import com.cyrenex.music.audio.VolumeMonitor;
import com.cyrenex.music.audio.widget.AudioPostVoiceView;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.binder.PlayingStatusIconBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.record.AudioMailRecordFragment;
import com.cyrenex.music.record.presenter.AudioMailRecordPresenter;
import com.cyrenex.music.service.MusicServiceManager;

import java.io.File;

import app.util.CommonUtils;

public class AudioMailRecordBinder extends CompositeBinder {
    @BindView(R.id.anonymous)
    View mAnonymous;
    @BindView(R.id.duration_progress)
    ProgressBar mDurationProgress;
    @BindView(R.id.duration)
    TextView mDurationView;
    @BindView(R.id.voice_progress)
    ProgressBar mVoiceProgress;
    @BindView(R.id.audio_voice)
    AudioPostVoiceView mAudioPostVoiceView;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.record_state)
    ImageView mRecordState;
    @BindView(R.id.voice_pan)
    View mVoicePan;
    @BindView(R.id.add_song)
    View mAddSong;
    @BindView(R.id.song_container)
    LinearLayout mSongContainer;
    @BindView(R.id.playing_status)
    ImageView mPlayingStatus;
    @BindView(R.id.play_preview)
    ImageView mPlayPreview;
    @BindView(R.id.cancel)
    View mCancel;
    @BindView(R.id.send)
    TextView mSend;
    @BindView(R.id.send_container)
    LinearLayout mSendContainer;

    @BindView(R.id.none_song)
    TextView mNoneSong;
    @BindView(R.id.mine_song)
    TextView mMineSong;
    @BindView(R.id.mine_song_playing_status)
    ImageView mineSongPlayingStatus;
    @BindView(R.id.mine_song_status_container)
    LinearLayout mineSongStatusContainer;
    @BindView(R.id.title)
    TextView mTitle;

    AudioRecorder recorder;
    File recordFile;

    MusicServiceManager musicServiceManager;

    AudioMailRecordFragment fragment;
    AudioMailRecordPresenter presenter;

    PlayingStatusIconBinder playbackBinder;

    CountDownTimer countDownTimer;

    /**
     * Default of 300000 ms (5 minutes); the constructor overwrites it from the
     * "audioMailMaxRecordDuration" preference, which has the same default.
     */
    int maxDuration = 5 * 60 * 1000;
    int[] amplitudes = new int[10];
    int tickCount = 0;
    /**
     * Milliseconds recorded so far; getRecordedSeconds rounds this to whole seconds.
     */
    long recordedMillis = 0;

    /**
     * Cancelling leads to onCancelled, which deletes the partial file.
     */
    Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            if (recorder != null) {
                recorder.cancel();
            }
        }
    };

    /**
     * Created with the application context; its maximum and current volume seed mVoiceProgress in
     * the constructor.
     */
    VolumeMonitor volumeMonitor = new VolumeMonitor(Application.getInstance());

    AudioRecorder.Listener recorderListener = new AudioRecorder.Listener() {
        @Override
        public void onStarted(AudioRecorder audioRecorder) {
            // Relies on a countDownTimer already existing, which restartTimer creates.
            countDownTimer.start();
            // The bar's maximum equals maxDuration, so a progress value in milliseconds maps
            // directly onto it.
            mDurationProgress.setMax(maxDuration);
            mAudioPostVoiceView.setMaxVoice(100);
            // Add-song is dimmed to 36% opacity and disabled while recording; resetViews restores
            // it.
            mAddSong.setAlpha(0.36f);
            mAddSong.setEnabled(false);
        }

        @Override
        public void onCancelled(AudioRecorder audioRecorder) {
            // The timer is stopped first. The partial file is then deleted and recordFile cleared,
            // so it no longer points at the deleted file.
            releaseRecorder(AudioMailRecordBinder.this);
            CommonUtils.deleteRecursively(recordFile);
            recordFile = null;
        }

        @Override
        public void onStopped(AudioRecorder audioRecorder, File file) {
            releaseRecorder(AudioMailRecordBinder.this);
            // The finished file is kept for preview and sending.
            recordFile = file;
            showSendPanel(AudioMailRecordBinder.this);

            // Pauses any music the service is still playing once the recording stops.
            if (musicServiceManager.isPlaying()) {
                musicServiceManager.pauseMusic();
            }
        }

        @Override
        public void onError(AudioRecorder audioRecorder, Exception e) {
            releaseRecorder(AudioMailRecordBinder.this);
            // The exception message is appended to the fixed prefix. Unlike onCancelled, this
            // leaves recordFile unchanged.
            ToastUtils.show(Application.getInstance(), CommonUtils.newBuilder("采样失败").append(e
                    .getMessage()).toString());
        }
    };
    /**
     * INVISIBLE hides the pan but keeps its space, so the surrounding layout does not shift.
     */
    Runnable hideVoicePanRunnable = new Runnable() {
        @Override
        public void run() {
            mVoicePan.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Stops and drops the count-down so it no longer ticks, then drops the recorder reference. A
     * second call changes nothing, since both fields are already null.
     */
    static void releaseRecorder(AudioMailRecordBinder audioRecordBinder) {
        if (audioRecordBinder.countDownTimer != null) {
            audioRecordBinder.countDownTimer.cancel();
            audioRecordBinder.countDownTimer = null;
        }

        audioRecordBinder.recorder = null;
    }

    /**
     * Swaps the recording controls for the preview and send controls.
     */
    static void showSendPanel(AudioMailRecordBinder audioRecordBinder) {
        audioRecordBinder.mSendContainer.setVisibility(View.VISIBLE);
        audioRecordBinder.mSongContainer.setVisibility(View.GONE);
        audioRecordBinder.mAudioPostVoiceView.setVisibility(View.GONE);
        audioRecordBinder.mPlayingStatus.setVisibility(View.VISIBLE);
        audioRecordBinder.mPlayPreview.setVisibility(View.VISIBLE);
        audioRecordBinder.mRecordState.setVisibility(View.GONE);
        // No anonymous toggle for the user's own mail or a mail group; otherwise it starts
        // selected and marks the mail anonymous.
        if (audioRecordBinder.presenter.getIsMine() || audioRecordBinder.presenter.getSendToMailGroup()) {
            audioRecordBinder.mAnonymous.setVisibility(View.GONE);
        } else {
            audioRecordBinder.mAnonymous.setVisibility(View.VISIBLE);
            audioRecordBinder.mAnonymous.setSelected(true);
            audioRecordBinder.presenter.setAnonymous(true);
        }
    }

    /**
     * Replaces any running timer with a fresh one that counts down maxDuration in 40 ms steps,
     * then returns the views to idle. For example, 300000 ms gives about 7500 ticks.
     */
    static void restartTimer(AudioMailRecordBinder audioRecordBinder) {
        if (audioRecordBinder.countDownTimer != null) {
            audioRecordBinder.countDownTimer.cancel();
            audioRecordBinder.countDownTimer = null;
        }

        audioRecordBinder.countDownTimer = new MailRecordTimer(audioRecordBinder, audioRecordBinder.maxDuration, 40L);
        audioRecordBinder.resetViews();
    }

    /**
     * The idle state: progress at zero, duration text hidden, song picker and voice meter shown,
     * preview and send hidden, add-song enabled at full opacity, and the anonymous toggle hidden.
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
        mAddSong.setAlpha(1);
        mVoicePan.setVisibility(View.INVISIBLE);
        mRecordState.setVisibility(View.VISIBLE);
        mRecordState.setImageResource(R.drawable.ic_record_audio);
        mAnonymous.setVisibility(View.GONE);
    }

    public AudioMailRecordBinder(AudioMailRecordFragment fragment, View v, AudioMailRecordPresenter presenter) {
        // Dagger fills musicServiceManager, and ButterKnife must bind the views before any view
        // field below is used.
        Dagger.INSTANCE.injectAudioMailRecordBinder(this);
        ButterKnife.bind(this, v);
        // Read from default shared preferences, falling back to 5 minutes when the key is unset.
        this.maxDuration = PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getInt("audioMailMaxRecordDuration", 5 * 60 * 1000);
        this.fragment = fragment;
        this.presenter = presenter;
        this.mVoiceProgress.setMax(volumeMonitor.getMaxVolume());
        this.mVoiceProgress.setProgress(volumeMonitor.getVolume());
        this.mTitle.setText(this.presenter.getTitle());
        add(new MailVoiceBinder(this));
        add(new ClickBinder(this.mAnonymous, new MailAnonymousClickListener(this)));
        add(new ClickBinder(this.mAddSong, new MailMineSongsClickListener(this)));
        add(new ClickBinder(this.mRecordState, new MailRecordToggleClickListener(this)));
        add(new ClickBinder(this.mineSongStatusContainer, new PlaySongClickListener(this)));
        add(new ClickBinder(this.mPlayingStatus, new MailPreviewPlayClickListener(this)));
        add(new ClickBinder(this.mCancel, new MailDeleteRecordClickListener(this)));
        add(new ClickBinder(this.mSend, new MailSendClickListener(this)));
        add(new ToolbarBinder(this.fragment, this.mWToolbar));
        this.presenter.addPropertyChangeListener("loading", new MailLoadingListener(this));
        add(new MailUnbinder(this));
        this.presenter.addPropertyChangeListener("success", new MailSendResultListener(this));
        this.presenter.addPropertyChangeListener("selectedSong", new MailSongChangeListener(this));
        // Starts in the idle state; the constructor creates no timer, and restartTimer does.
        resetViews();
    }

    /**
     * Rounds half up: 2499 ms gives 2, 2500 ms gives 3, and 499 ms gives 0.
     */
    public int getRecordedSeconds() {
        int i = (int) (this.recordedMillis / 1000);
        if (((int) (this.recordedMillis % 1000)) >= 500) {
            i++;
        }
        return i;
    }
}
