/*
 * A press-and-drag record button. A press saves the finger position and the music volume and
 * reports onPaused. Each move classifies the finger as over the lock view, over the remove view or
 * elsewhere, tells the hover listener about each change, and turns mostly vertical drags into
 * music-volume changes. Release reports the last classified state to the record observer and
 * resets. The lock and remove views must be set before the first move, because isOver reads their
 * screen position.
 */
package com.cyrenex.music.audio.widget;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyrenex.music.audio.HoverStateListener;
import com.cyrenex.music.audio.RecordActionListener;
import com.cyrenex.music.audio.StateListener;
import com.cyrenex.music.audio.StateObserver;

public class AudioRecordView extends AppCompatImageView {

    /**
     * Only ACTION_MOVE and release change state. A move sets LOCKED over the lock view, CUSTOM over
     * the remove view and SEND elsewhere, and release resets it to DEFAULT.
     */
    private ReleaseState state = ReleaseState.DEFAULT;

    /**
     * Last state reported to the hover listener, so callbacks fire only on a change. Release does
     * not reset it, so it carries over into the next gesture.
     */
    private ReleaseState previousState = ReleaseState.DEFAULT;

    /**
     * Set to -1 on release and to the touch position on ACTION_DOWN; the move handler skips volume
     * changes while it is -1.
     */
    private int startY;
    private int startX;

    private StateListener hoverStateListener;
    private StateObserver recordListener;

    private View lockView;
    private View removeView;

    private AudioManager audioManager;

    /**
     * Music volume captured at press. Drags offset this value rather than the current volume, so
     * the volume follows the total finger travel since the press.
     */
    private int startVolume;
    private int maxVolume;

    public AudioRecordView(Context context) {
        super(context);
        audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public AudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public ReleaseState getCurrentState() {
        return state;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // The lock view is tested first, so where it overlaps the remove view LOCKED wins.
                this.state = isOver(lockView, event) ? ReleaseState.LOCKED : isOver(removeView, event) ? ReleaseState.CUSTOM : ReleaseState.SEND;
                if (this.previousState != this.state) {
                    switch (this.state) {
                        case SEND:
                            if (this.hoverStateListener != null) {
                                this.hoverStateListener.onStart();
                            }
                            break;
                        case CUSTOM:
                            if (this.hoverStateListener != null) {
                                this.hoverStateListener.onStop();
                            }
                            break;
                        case LOCKED:
                            if (this.hoverStateListener != null) {
                                this.hoverStateListener.onPause();
                            }
                            break;
                    }
                    this.previousState = this.state;
                }
                if (startY != -1) {
                    float deltaY = event.getY() - startY;
                    float deltaX = event.getX() - startX;
                    // Only drags that are more vertical than horizontal change volume; horizontal
                    // drags fall through to the shared return.
                    if (Math.abs(deltaY) > Math.abs(deltaX)) {
                        // Pixels per volume step are 30 / step, using integer division. With
                        // maxVolume 15, step is 1 and each step needs 30 px, so dragging up 60 px
                        // from volume 5 gives 7. With maxVolume 30, step is 2 and each step needs
                        // 15 px.
                        int step = Math.max(1, maxVolume / 15);
                        int newVolume = (int) (startVolume - deltaY / (30 / step));
                        // Skips the system call when the value is unchanged; the flag keeps the
                        // volume change silent and without vibration.
                        if (newVolume != audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                        }
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startY = -1;
                // Cancel is handled like release. LOCKED reports onIdle and CUSTOM reports
                // onFinished. SEND and DEFAULT, the latter when no move arrived, both report
                // onRecording, so a plain tap counts as a send.
                if (this.state == ReleaseState.LOCKED) {
                    if (recordListener != null) {
                        recordListener.onIdle();
                    }
                } else if (this.state == ReleaseState.CUSTOM) {
                    if (recordListener != null) {
                        recordListener.onFinished();
                    }
                } else {
                    if (recordListener != null) {
                        recordListener.onRecording();
                    }
                }
                // Resetting here means getCurrentState reads DEFAULT between gestures.
                this.state = ReleaseState.DEFAULT;
                setPressed(false);
                break;

            case MotionEvent.ACTION_DOWN:
                startY = (int) event.getY();
                startX = (int) event.getX();
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                setPressed(true);
                if (recordListener != null) {
                    recordListener.onPaused();
                }
                break;
        }
        // Returning true, including for ACTION_DOWN, keeps Android delivering the rest of the
        // gesture to this view.
        return true;
    }

    public void setOnRecordHoverStateChangeListener(StateListener mHoverListener) {
        this.hoverStateListener = mHoverListener;
    }

    public void setOnRecordListener(StateObserver observer) {
        this.recordListener = observer;
    }

    public void setLockView(View lockView) {
        this.lockView = lockView;
    }

    /**
     * Same as setLockView; it exists under a second name.
     */
    public void setRecordLockedView(View lockView) {
        setLockView(lockView);
    }

    public void setRemoveView(View removeView) {
        this.removeView = removeView;
    }

    /**
     * Hover over the send area is upSend, over the lock view locked, over the remove view custom.
     */
    public void setOnRecordHoverStateChangeListener(final HoverStateListener listener) {
        // Delegates to the single-field setter, so it replaces any listener set earlier through
        // either overload.
        setOnRecordHoverStateChangeListener(new StateListener() {
            public void onStart() { listener.upSend(); }
            public void onPause() { listener.locked(); }
            public void onStop() { listener.custom(); }
        });
    }

    /**
     * Press is record; release is locked over the lock view, onCustomAction over the remove view
     * and send elsewhere.
     */
    public void setOnRecordListener(final RecordActionListener listener) {
        // Like the hover adapter, this replaces any observer set before.
        setOnRecordListener(new StateObserver() {
            public void onPaused() { listener.record(); }
            public void onIdle() { listener.locked(); }
            public void onFinished() { listener.onCustomAction(); }
            public void onRecording() { listener.send(); }
        });
    }

    /**
     * Raw coordinates and getLocationOnScreen are both screen-relative, so they compare directly.
     */
    private boolean isOver(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Rect.contains includes the left and top edges but excludes the right and bottom edges.
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /**
     * DEFAULT holds before the first move of a gesture and after release. The other three values
     * come only from ACTION_MOVE.
     */
    public enum ReleaseState {
        DEFAULT, SEND, LOCKED, CUSTOM
    }

}
