/*
 * Colors a GLSurfaceView each frame from a small state machine. The public methods only set mode,
 * and fadeOut also records the fade start and start level. onDrawFrame, on the render thread,
 * turns mode and the clock into a brightness level and clears the surface to a blue-dominant color
 * of that level. The fields are volatile because they are shared between callers and the render
 * thread.
 */
package com.cyrenex.music.render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The audio visual behind the anchor and roam players. Idle shows a dim still backdrop, playing
 * and roaming pulse, paused holds the last level, and fadeOut dims to black over half a second.
 */
public class AudioRenderer implements GLSurfaceView.Renderer {
    private static final int IDLE = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;
    private static final int FADING = 3;

    private static final float PERIOD_MS = 1500f;
    private static final float FADE_MS = 500f;
    private static final float IDLE_LEVEL = 0.05f;

    private volatile int mode = IDLE;
    private volatile long fadeStart;
    private volatile float fadeFrom;
    /**
     * Last computed brightness, kept between frames so PAUSED can hold it and fadeOut can start
     * from it.
     */
    private volatile float level = IDLE_LEVEL;

    public void start() {
        mode = PLAYING;
    }

    public void stop() {
        mode = IDLE;
    }

    public void showPlaying() {
        mode = PLAYING;
    }

    public void showIdle() {
        mode = IDLE;
    }

    public void fadeOut() {
        // Captures the current level so the fade starts from what is on screen, not from a fixed
        // brightness.
        fadeFrom = level;
        fadeStart = SystemClock.uptimeMillis();
        mode = FADING;
    }

    public void startRoam() {
        mode = PLAYING;
    }

    public void pauseRoam() {
        mode = PAUSED;
    }

    public void stopRoam() {
        mode = IDLE;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        long now = SystemClock.uptimeMillis();
        switch (mode) {
            case PLAYING:
                // Example: now % 1500 = 375 gives phase pi/2, so level = 0.12 + 0.08 = 0.20; over
                // each 1.5 s cycle the level swings between 0.04 and 0.20.
                double phase = (now % (long) PERIOD_MS) / PERIOD_MS * 2 * Math.PI;
                level = 0.12f + 0.08f * (float) Math.sin(phase);
                break;
            case FADING:
                // Example: fadeFrom 0.2 with 250 ms elapsed gives left 0.5 and level 0.1; from 500
                // ms on, min caps the ratio at 1 and the level stays 0 until another mode is set.
                float left = 1f - Math.min(1f, (now - fadeStart) / FADE_MS);
                level = fadeFrom * left;
                break;
            case PAUSED:
                // Level is left untouched, so the last pulse value is drawn again.
                break;
            default:
                level = IDLE_LEVEL;
                break;
        }
        GLES20.glClearColor(level * 0.6f, level * 0.4f, level, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
