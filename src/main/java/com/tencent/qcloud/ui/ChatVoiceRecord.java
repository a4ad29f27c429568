/*
 * Runs the voice-record bar of the chat input. AudioRecordView gestures reach the
 * RecordActionListener, whose record(), send() and cancel() start, stop or cancel an
 * AudioRecorder. The recorder reports back through mRecordListener, which swaps between the input
 * bar and the record bar with resetViewStatus and passes a finished file to the ChatView. A
 * non-null mRecorder marks a recording in progress, and finish clears it together with the
 * countdown timer. The timer must be built before start, shows the elapsed time and voice level,
 * and stops the recorder at the 60-second cap.
 */
package com.tencent.qcloud.ui;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.util.HashUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.AudioGuideUtils.AudioPermission;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.AudioRecorder;
import com.cyrenex.music.audio.HoverStateListener;
import com.cyrenex.music.audio.RecordActionListener;
import com.cyrenex.music.audio.widget.AudioRecordView;
import com.cyrenex.music.audio.widget.AudioRecordVoiceView;
import com.cyrenex.music.util.TimeFormatter;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;

import java.io.File;

import app.util.CommonUtils;

/**
 * 录音输入框界面
 */
public class ChatVoiceRecord {

    private final static String TAG = "AudioRecordViewBinder";

    /**
     * Total length of the countdown in milliseconds. Elapsed time is this value minus the time
     * remaining.
     */
    private int MAX_RECORD_DURATION = 60 * 1000; // 1 min

    /**
     * Ticks every COUNT_DOWN_INTERVAL milliseconds while recording, and is null when idle.
     */
    private CountDownTimer mCountDownTimer;
    // record whole duration
    private long mDuration;



    private LinearLayout mInputBar;
    private AudioRecordView mRecordView;
    private RelativeLayout mRecordBar;
    private AudioRecorder mRecorder;
    private File mFile;

    private ChatView mChatView;

    @BindView(R.id.audio_send)
    ImageView mAudioSend;
    @BindView(R.id.remove)
    ImageView mRemove;
    @BindView(R.id.record_tips)
    TextView mRecordTips;
    @BindView(R.id.voice)
    AudioRecordVoiceView mAudioRecordVoiceView;
    @BindView(R.id.progress)
    TextView mProgressBar;
    @BindView(R.id.voice_animate)
    ImageView mVoiceAnimate;
    /**
     * This field is not filled by ButterKnife; the constructor receives it instead.
     */
    ImageView mRecordLocked;

    private final int COUNT_DOWN_INTERVAL = 50;
    private final int AUDIO_MAX_VOICE = 0x3FFF;
    /**
     * Ring buffer of the last 10 peak amplitudes. The index grows without bound and is reduced
     * modulo the length on each write. The slots start at zero, so the first ticks average those
     * zeros in.
     */
    private int[] mVoices = new int[10];
    private int mCurrentVoiceIndex = 0;

    public ChatVoiceRecord(AudioRecordView audioRecordView, RelativeLayout audioRecordBar, LinearLayout inputBar, ImageView recordLocked) {
        // The ButterKnife fields must be bound first, because mRemove is handed to the record view
        // just below.
        ButterKnife.bind(this, audioRecordBar);
        mRecordLocked = recordLocked;
        mRecordView = audioRecordView;
        mRecordBar = audioRecordBar;
        mInputBar = inputBar;
        mRecordView.setRecordLockedView(recordLocked);
        mRecordView.setRemoveView(mRemove);
        bind();
    }

    /**
     * 将音量映射为 0 ~ 100 的等级
     */
    private int calculateVoice(int voice) {
        double ratio = (double)voice / AUDIO_MAX_VOICE;
        // A sine curve lifts quiet levels. For example, half of AUDIO_MAX_VOICE gives sin(π/4) ≈
        // 0.707, which maps to 70, and the full value maps to 100.
        return (int)(100 * Math.sin(ratio * Math.PI / 2));
    }

    /**
     * 计算最近音量采样的加权平均值
     */
    private int getAverage(int[] numbers){
        float sum = 0;
        float sumSqr = 0;
        for (int i = 0; i < numbers.length; i++){
            sum += numbers[i];
            sumSqr += (numbers[i] * numbers[i]);
        }
        float avg = sum / numbers.length;
        // Simplifies to sumSqr / sum, an average weighted by each sample's own size. For example,
        // [10, 10] gives 10, but [0, 20] gives 20 where the plain mean is 10. An all-zero buffer
        // gives NaN, which the int cast turns into 0.
        return (int)(((numbers.length * sumSqr) / (sum * sum)) * avg);
    }

    public void setChatView(ChatView chatView) {
        mChatView = chatView;
    }

    private void finish() {
        // Clearing mRecorder is what lets the next record() call start a new recorder.
        releaseCountDownTimer();
        mRecorder = null;
        resetViewStatus(false);
    }

    private void releaseCountDownTimer() {
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void newCountDownTimer() {
        mCountDownTimer = new CountDownTimer(MAX_RECORD_DURATION, COUNT_DOWN_INTERVAL) {
            public void onTick(long millisUntilFinished) {
                // elapsed time
                mDuration = MAX_RECORD_DURATION - millisUntilFinished;
                mProgressBar.setText(TimeFormatter.format(mDuration));
                // Each tick stores the current peak in the ring buffer, then smooths it and maps
                // it to 0–100 for the level view.
                int max = mRecorder.getMaxAmplitude();
                mVoices[mCurrentVoiceIndex++ % mVoices.length] = max;
                int voice = getAverage(mVoices);
                int db = calculateVoice(voice);
                mAudioRecordVoiceView.setCurrentVoice(db);
            }
            public void onFinish() {
                // At the cap, the elapsed time is pinned to the full length and the recording is
                // stopped.
                mDuration = MAX_RECORD_DURATION;
                mRecorder.stop();
            }
        };
    }

    /**
     * Lets the host abort a recording; it does nothing when none is running.
     */
    public void cancel() {
        if (mRecorder != null) {
            mRecorder.cancel();
        }
    }

    private void bind() {
        mRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecorder != null) {
                    mRecorder.cancel();
                }
            }
        });

        mAudioSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecorder != null) {
                    // Recordings under one second are not sent. A toast explains this, the bar is
                    // hidden, and the cancel is posted to the record view's queue so it runs after
                    // the current click finishes.
                    if (mDuration < 1000) {
                        setDurationTooShortHint();
                        mRecordView.post(mRunnable);
                        mRecordBar.setVisibility(View.GONE);
                        return;
                    }
                    mRecorder.stop();
                }
            }
        });
        // Changes the lock and remove icons to match where the finger is hovering during a hold.
        mRecordView.setOnRecordHoverStateChangeListener(new HoverStateListener() {
            @Override
            public void upSend() {
                mRecordLocked.setImageResource(R.drawable.ic_record_locked);
                mRemove.setImageResource(R.drawable.ic_remove_dark);
            }

            @Override
            public void locked() {
                mRecordLocked.setImageResource(R.drawable.ic_locked);
            }

            @Override
            public void custom() {
                mRemove.setImageResource(R.drawable.ic_remove);
                mRecordLocked.setImageResource(R.drawable.ic_record_locked);
            }
        });
        mRecordView.setOnRecordListener(new RecordActionListener() {
            @Override
            public void record() {
                // Both permissions are checked before any recorder exists; if either is missing, a
                // toast is shown and nothing starts.
                boolean hasWriteExternalStoragePer = CommonUtils.hasPermissions(
                        Application.getContext(),
                        new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE});
                if (!hasWriteExternalStoragePer) {
                    Toast.makeText(Application.getContext(), "采样没有获取读写SD权限,请前往应用权限设置中开放", Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean hasRecordPermission = CommonUtils.hasPermissions(
                        Application.getContext(),
                        new String[] {Manifest.permission.RECORD_AUDIO});
                if (!hasRecordPermission) {
                    Toast.makeText(Application.getContext(), "采样没有获取录音权限,请前往应用权限设置中开放", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stops a second recorder from starting while one is live. The timer is built
                // before start because onStarted starts it.
                if (mRecorder == null) {
                    initRecord();
                    mRecorder = new AudioRecorder(mRecordListener);
                    mRecorder.start();
                }
            }

            @Override
            public void send() {
                if (mRecorder != null) {
                    // The gesture's send follows the same under-one-second rule as the send
                    // button.
                    if (mDuration < 1000) {
                        setDurationTooShortHint();
                        mRecordView.post(mRunnable);
                        mRecordBar.setVisibility(View.GONE);
                        return;
                    }
                    mRecorder.stop();
                }
            }

            public void cancel() {
                if (mRecorder != null) {
                    mRecorder.cancel();
                }
            }

            @Override
            public void onCustomAction() {
                // Cancels any recording. The first cancel marks the record guide as seen and hides
                // the tip.
                if (mRecorder != null) {
                    mRecorder.cancel();
                }
                mRemove.setImageResource(R.drawable.ic_remove);
                if (!AudioPermission.isGuideShown(Application.getContext())) {
                    AudioPermission.setGuideShown(Application.getContext());
                    mRecordTips.setVisibility(View.GONE);
                }
            }

            @Override
            public void locked() {
                // The locked state hides the lock indicator and switches the remove and send icons
                // to their locked look.
                mRemove.setImageResource(R.drawable.bg_audio_remove);
                mRecordLocked.setVisibility(View.GONE);
                mAudioSend.setImageResource(R.drawable.ic_channel_record_send);
            }
        });
    }

    private void initRecord() {
        // Any old timer is canceled before a new one is built, so only one timer ticks.
        releaseCountDownTimer();
        newCountDownTimer();
    }

    /**
     * Posted for recordings that are too short; it cancels whichever recorder is current when it
     * runs.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mRecorder != null) {
                mRecorder.cancel();
            }
        }
    };

    private void setDurationTooShortHint() {
        Toast.makeText(Application.getContext(), "录音太短了", Toast.LENGTH_SHORT).show();
    }

    private AudioRecorder.Listener mRecordListener = new AudioRecorder.Listener() {
        @Override
        public void onStarted(AudioRecorder recorder) {
            // Shows the record bar and starts the timer built in initRecord. The tip stays visible
            // until the record guide has been marked as shown.
            resetViewStatus(true);
            mRecordBar.setVisibility(View.VISIBLE);
            mInputBar.setVisibility(View.GONE);
            mCountDownTimer.start();
            Logger.info(TAG, "prepared");
            boolean hasPermission = AudioPermission.isGuideShown(Application.getContext());
            if (!hasPermission) {
                mRecordTips.setVisibility(View.VISIBLE);
            } else {
                mRecordTips.setVisibility(View.GONE);
            }
            // 100 matches the 0–100 scale that calculateVoice produces.
            mAudioRecordVoiceView.setMaxVoice(100);
        }

        @Override
        public void onStopped(AudioRecorder recorder, File file) {
            // finish runs first, so mRecorder is already null while the file is handed on, and a
            // new recording can begin.
            finish();
            mFile = file;
            resetViewStatus(false);
            if (mChatView != null) {
                // Passes the file's duration in milliseconds together with its path.
                mChatView.sendVoice(HashUtils.getAudioDuration(mFile.getAbsolutePath()), mFile.getAbsolutePath());
            }
            mFile = null;
        }

        @Override
        public void onCancelled(AudioRecorder recorder) {
            Logger.info(TAG, "canceled");
            // Clears the recorder and timer, so the view returns to the input bar and a new record
            // gesture can start.
            finish();
            CommonUtils.deleteRecursively(mFile);
            mFile = null;
            resetViewStatus(false);
        }

        @Override
        public void onError(AudioRecorder recorder, Exception e) {
            Logger.error(TAG, e);
            finish();
            // The exception message is appended to the failure toast after the state has been
            // reset.
            Toast.makeText(Application.getContext(), "采样失败" + e.getMessage(), Toast.LENGTH_SHORT).show();

            resetViewStatus(false);
        }
    };

    /**
     * Every call puts the icons back and sets the progress text to 00:00. true shows the record
     * bar and starts the animation, and false returns to the input bar and stops it. The
     * voice_animate drawable must be an AnimationDrawable, or the cast throws.
     */
    public void resetViewStatus(boolean hasStarted) {
        mAudioSend.setImageResource(R.drawable.ic_record_audio_pressed);
        mRecordLocked.setImageResource(R.drawable.ic_record_locked);
        mRemove.setImageResource(R.drawable.ic_remove_dark);
        mProgressBar.setText("00:00");
        if (hasStarted) {
            mInputBar.setVisibility(View.GONE);
            mRecordBar.setVisibility(View.VISIBLE);
            mRecordLocked.setVisibility(View.VISIBLE);
            ((AnimationDrawable)mVoiceAnimate.getDrawable()).start();
        } else {
            mInputBar.setVisibility(View.VISIBLE);
            mRecordBar.setVisibility(View.GONE);
            mRecordLocked.setVisibility(View.GONE);
            ((AnimationDrawable)mVoiceAnimate.getDrawable()).stop();
        }
    }
}
