/*
 * Fills a GLSurfaceView with a pulsing warm color. start sets a volatile flag that onDrawFrame
 * reads on the render thread; until then every frame clears to black.
 */
package com.cyrenex.music.render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The background of the VIP renewal screen: a warm glow that breathes once started.
 */
public class RenewalRenderer implements GLSurfaceView.Renderer {
    private static final float PERIOD_MS = 3000f;

    private volatile boolean started = false;

    public void start() {
        started = true;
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
        float level = 0f;
        if (started) {
            double phase = (SystemClock.uptimeMillis() % (long) PERIOD_MS) / PERIOD_MS * 2 * Math.PI;
            // Example: uptime % 3000 = 750 gives phase pi/2 and level 0.25; the level swings
            // between 0.05 and 0.25 every 3 s, and nothing here sets started back to false.
            level = 0.15f + 0.1f * (float) Math.sin(phase);
        }
        GLES20.glClearColor(level, level * 0.7f, level * 0.3f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
