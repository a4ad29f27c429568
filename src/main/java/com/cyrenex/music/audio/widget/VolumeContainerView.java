/*
 * A frame layout that turns vertical scrolls into music-stream volume changes and single taps into
 * clicks, by feeding every touch event to a GestureDetector. Field initializers run once the
 * FrameLayout constructor has returned, so getContext() is usable in them whichever constructor is
 * called. onDown captures the starting volume, and each scroll sets the volume from the total
 * vertical travel since that down event.
 */
package com.cyrenex.music.audio.widget;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class VolumeContainerView extends FrameLayout {

    private AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

    private int startVolume;
    private int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

    private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown is what lets the detector go on to report scrolls and
            // taps for this gesture.
            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX and distanceY are the change since the previous scroll event, so the
            // direction test uses the latest step, while the volume uses the total travel from e1.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                return false;
            } else {
                float deltaY = e2.getY() - e1.getY();
                // With maxVolume 15, each step needs 30 px, so dragging down 90 px from volume 8
                // gives 5. The result is floored at 0 but not capped above.
                int newVolume = Math.max(0, (int) (startVolume - deltaY / (30 / Math.max(1, maxVolume / 15))));
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // performClick runs any click listener and accessibility handling. The detector fires
            // this only after ruling out a double tap.
            performClick();
            return true;
        }
    });

    public VolumeContainerView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Every event goes to the detector, and its result decides whether this view keeps the
        // gesture.
        return gestureDetector.onTouchEvent(event);
    }

    public VolumeContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumeContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
