/*
 * A record button that swaps its icon while pressed. Press saves the position and music volume,
 * shows the pressed image and reports onPaused. Release or cancel restores the normal image and
 * reports onIdle when the state is LOCKED and onRecording otherwise, then resets the state. Moves
 * are consumed without changing state.
 */
package com.cyrenex.music.audio.widget;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyrenex.music.R;
import com.cyrenex.music.audio.StateListener;
import com.cyrenex.music.audio.StateObserver;

public class RecordView extends AppCompatImageView {

    /**
     * Read on release to choose the observer callback, and reset to DEFAULT after each release.
     */
    private ReleaseState state = ReleaseState.DEFAULT;

    private ReleaseState previousState = ReleaseState.DEFAULT;

    private int startY;
    private int startX;

    private StateListener hoverStateListener;
    private StateObserver recordListener;

    private AudioManager audioManager;

    private int startVolume;
    private int maxVolume;

    public RecordView(Context context) {
        super(context);
        audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // The stream maximum is raised to at least 15.
        maxVolume = Math.max(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 15);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = Math.max(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 15);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = Math.max(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 15);
    }

    public ReleaseState getCurrentState() {
        return state;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                event.getRawX();
                event.getRawY();
                // drag movement is consumed without further handling
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // -1 marks that no press is in progress until the next ACTION_DOWN.
                startY = -1;
                // Restoring the idle icon before the callbacks means observers see the button
                // already released.
                this.setImageResource(R.drawable.ic_record);
                if (this.state == ReleaseState.LOCKED) {
                    if (recordListener != null) {
                        recordListener.onIdle();
                    }
                } else {
                    if (recordListener != null) {
                        recordListener.onRecording();
                    }
                }
                this.state = ReleaseState.DEFAULT;
                break;

            case MotionEvent.ACTION_DOWN:
                startY = (int) event.getY();
                startX = (int) event.getX();
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // The pressed icon stays until the matching release or cancel event.
                this.setImageResource(R.drawable.ic_record_pressed);
                if(recordListener != null){
                    recordListener.onPaused();
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    public void setOnRecordHoverStateChangeListener(StateListener mHoverListener) {
        this.hoverStateListener = mHoverListener;
    }

    public void setOnRecordListener(StateObserver observer) {
        this.recordListener = observer;
    }

    public enum ReleaseState {
        DEFAULT, SEND, LOCKED
    }

}
