/*
 * A press-and-hold record button: pressing starts recording, sliding onto the anchor view arms a
 * lock, sliding off it arms sending, and releasing reports locked or send to the record listener.
 * The hover listener hears only state flips. A mostly vertical drag while pressed also sets the
 * music stream volume, relative to the level at press time.
 */
package com.cyrenex.music.audio.widget;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyrenex.music.audio.HoverStateListener;
import com.cyrenex.music.audio.RecordActionListener;

public class AudioPostRecordView extends AppCompatImageView {
  private ReleaseState state = ReleaseState.DEFAULT, lastState = ReleaseState.DEFAULT;
  private AudioManager audioManager;
  private View anchorView;
  private int startY, startX, startVolume, maxVolume;
  private RecordActionListener recordListener;
  private HoverStateListener hoverListener;

  public AudioPostRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    // Read once at construction; the drag-to-volume scale below depends on it.
    maxVolume  = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
  }

  public AudioPostRecordView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AudioPostRecordView(Context context) {
    this(context, null);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if(event != null) {
          startY = (int) event.getY();
          startX = (int) event.getX();

        }
        // Volume dragging is measured from this baseline, not accumulated per move.
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        setPressed(true);
        if (recordListener != null) {
          recordListener.record();
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (event != null) {
          int[] location = new int[2];
          float rawX = event.getRawX();
          float rawY = event.getRawY();
          // Raw screen coordinates are tested against the anchor's on-screen bounds; setAnchorView
          // must be called before the first move.
          anchorView.getLocationOnScreen(location);

          Rect rect = new Rect(location[0], location[1], location[0] + anchorView.getWidth(), location[1] + anchorView.getHeight());

          state = rect.contains((int) rawX, (int) rawY) ? ReleaseState.LOCKED : ReleaseState.SEND;

          if (lastState != state) {
            switch (state) {

              case LOCKED: {
                if (hoverListener != null) {
                  hoverListener.locked();
                }
                break;
              }

              case SEND: {
                if (hoverListener != null) {
                  hoverListener.upSend();
                }
                break;
              }

              default:
                break;
            }
            lastState = state;
          }
        }
        // 竖直方向滑动调节音量
        if(event != null && startY != -1) {
          float distance = event.getY() - startY;
          float distanceX = event.getX() - startX;
          if(Math.abs(distance) > Math.abs(distanceX)) {
            // Each 30 / (maxVolume / 15) pixels of drag is one volume step, and dragging up
            // (negative distance) raises the volume. For maxVolume 15 and startVolume 5, a 60 px
            // upward drag gives 5 - (-60 / 30) = 7; the float result is truncated toward zero.
            int nowVolume = (int) (startVolume - (distance / (30f / (maxVolume / 15f))));
            if(nowVolume != audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) {
              audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, nowVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }
          }
        }
        break;
      case MotionEvent.ACTION_UP:
      // A cancelled gesture is handled like a release, so it also ends in locked() or send().
      case MotionEvent.ACTION_CANCEL:
        startY = -1;
        // Any state other than LOCKED, including DEFAULT when the finger never moved, ends in
        // send().
        if (state == ReleaseState.LOCKED) {
          if (recordListener != null) {
            recordListener.locked();
          }
        } else if (recordListener != null) {
          recordListener.send();
        }

        setPressed(false);
        state = ReleaseState.DEFAULT;
        break;
      default:
        break;
    }
    // Consuming every event keeps the rest of the gesture coming to this view.
    return true;
  }

  public final void setAnchorView(View anchorView) {
    this.anchorView = anchorView;
  }

  public void setOnRecordListener(RecordActionListener listener) {
    this.recordListener = listener;
  }

  public ReleaseState getCurrentState() {
    return state;
  }

  public void setOnRecordHoverStateChangeListener(HoverStateListener hoverListener) {
    this.hoverListener = hoverListener;
  }

  public enum ReleaseState {
    DEFAULT,
    SEND,
    LOCKED
  }
}
