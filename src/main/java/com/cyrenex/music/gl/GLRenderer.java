/*
 * Clears the surface each frame to a color that follows a sine wave of uptime, and draws nothing
 * besides that clear. start, startLoading and stopLoading only flip flags that onDrawFrame reads
 * on the GL thread.
 */
package com.cyrenex.music.gl;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The animated background behind the player screens: a slowly pulsing dark backdrop once started,
 * pulsing faster while loading. Until start() it stays black.
 */
public class GLRenderer implements GLSurfaceView.Renderer {
    private static final float PERIOD_MS = 4000f;
    private static final float LOADING_PERIOD_MS = 1000f;

    /**
     * Volatile because the setters run on a different thread than the render thread.
     */
    private volatile boolean started = false;
    private volatile boolean loading = false;

    public void start() {
        started = true;
    }

    public void startLoading() {
        loading = true;
    }

    public void stopLoading() {
        loading = false;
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
            float period = loading ? LOADING_PERIOD_MS : PERIOD_MS;
            // Example: with uptime 5000 and period 4000, 1000/4000 gives 0.25, and times 2π that
            // is π/2; sin is 1, so level is 0.14. Level therefore ranges from 0.02 to 0.14.
            double phase = (SystemClock.uptimeMillis() % (long) period) / period * 2 * Math.PI;
            level = 0.08f + 0.06f * (float) Math.sin(phase);
        }
        // Blue is scaled by 1.5, so the peak color is (0.14, 0.14, 0.21). Before start(), level
        // stays 0 and the frame is black.
        GLES20.glClearColor(level, level, level * 1.5f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
