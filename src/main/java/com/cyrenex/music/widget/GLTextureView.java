/*
 * Draws a GLSurfaceView.Renderer into this TextureView from a dedicated GLThread. The UI-thread
 * setters and surface callbacks change shared fields under `lock` and call notifyAll; the thread
 * waits on the same monitor. The thread starts only once both a renderer and a surface exist, in
 * either order. When the surface is destroyed, the thread is stopped and joined before the view
 * gives up the texture. Each thread sets up EGL on its own and tears it down when it exits.
 */
package com.cyrenex.music.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * TextureView that draws with a GLSurfaceView.Renderer on its own GL thread, with the
 * GLSurfaceView calls the screens use: setEGLContextClientVersion, setRenderer, setRenderMode
 * (0 when dirty, 1 continuously), onPause/onResume (also named pause/resume) and release (also
 * onDestroy), which ends the thread.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;
    /**
     * Sleep after each continuous-mode frame, so at most about 1000 / 16 = 62 frames per second,
     * fewer once drawing time is added.
     */
    private static final long FRAME_MS = 16;

    /**
     * Monitor shared with GLThread: the thread reads size and flags under it and waits on it until
     * a setter wakes it.
     */
    private final Object lock = new Object();
    private GLSurfaceView.Renderer renderer;
    private int clientVersion = 2;
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private GLThread thread;
    private SurfaceTexture surface;
    private int width;
    private int height;
    /**
     * Set by the surface callbacks and cleared by the thread, which then calls onSurfaceChanged
     * once before its next frame.
     */
    private boolean sizeChanged;
    private boolean paused;
    /**
     * Starts true so the first frame is drawn even in when-dirty mode; the thread clears it after
     * taking each frame.
     */
    private boolean dirty = true;

    public GLTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        this.clientVersion = version;
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        synchronized (lock) {
            this.renderer = renderer;
            // The renderer and the surface can arrive in either order; whichever comes second
            // starts the thread.
            startThreadIfReady();
        }
    }

    public void setRenderMode(int renderMode) {
        synchronized (lock) {
            this.renderMode = renderMode;
            // Wakes a thread that is waiting in when-dirty mode, so switching to continuous
            // drawing takes effect at once.
            lock.notifyAll();
        }
    }

    public void requestRender() {
        synchronized (lock) {
            dirty = true;
            lock.notifyAll();
        }
    }

    public void onPause() {
        synchronized (lock) {
            // No wake-up is needed: the thread sees the flag at its next check and waits there.
            paused = true;
        }
    }

    public void onResume() {
        synchronized (lock) {
            paused = false;
            // Marks a frame as due so something is drawn on resume even in when-dirty mode.
            dirty = true;
            lock.notifyAll();
        }
    }

    public void pause() {
        onPause();
    }

    public void resume() {
        onResume();
    }

    /**
     * Ends the GL thread; the view draws nothing more.
     */
    public void release() {
        synchronized (lock) {
            if (thread != null) {
                // The thread sees done at its next check and releases EGL itself; this call does
                // not wait for it.
                thread.done = true;
                thread = null;
                lock.notifyAll();
            }
            // With no renderer, a later surface does not start a new thread until setRenderer is
            // called again.
            renderer = null;
        }
    }

    public void onDestroy() {
        release();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        synchronized (lock) {
            this.surface = surfaceTexture;
            this.width = width;
            this.height = height;
            // Forces onSurfaceChanged with the first size before the first frame.
            this.sizeChanged = true;
            startThreadIfReady();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        synchronized (lock) {
            this.width = width;
            this.height = height;
            this.sizeChanged = true;
            this.dirty = true;
            lock.notifyAll();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        GLThread ending;
        synchronized (lock) {
            // The reference is kept so the join can happen after the lock is released. The thread
            // must take the lock again to leave wait(), so joining while holding the lock would
            // never return.
            ending = thread;
            if (thread != null) {
                thread.done = true;
                thread = null;
                lock.notifyAll();
            }
            surface = null;
        }
        if (ending != null) {
            try {
                // Waiting here means the EGL surface is already destroyed when true is returned
                // and TextureView releases the SurfaceTexture.
                ending.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the catch cleared.
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    private void startThreadIfReady() {
        // The null check on thread prevents a second thread on the same view.
        if (thread == null && renderer != null && surface != null) {
            thread = new GLThread(renderer, surface);
            thread.start();
        }
    }

    /**
     * Keeps the renderer and surface it started with, so later changes to the outer fields do not
     * reach a running thread.
     */
    private class GLThread extends Thread {
        private final GLSurfaceView.Renderer threadRenderer;
        private final SurfaceTexture threadSurface;
        /**
         * Volatile because it is written on the UI thread and read by the loop condition outside
         * the lock.
         */
        volatile boolean done;

        GLThread(GLSurfaceView.Renderer renderer, SurfaceTexture surface) {
            super("GLTextureView");
            this.threadRenderer = renderer;
            this.threadSurface = surface;
        }

        @Override
        public void run() {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            // The EGL version numbers written into the array are not used.
            egl.eglInitialize(display, new int[2]);
            // Asks for 8 bits per RGBA channel, no depth buffer, and an ES 2 renderable config.
            int[] configAttribs = {EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                    EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 0,
                    EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];
            // With no matching config the thread ends before the renderer is called, so nothing is
            // ever drawn.
            if (!egl.eglChooseConfig(display, configAttribs, configs, 1, numConfigs) || numConfigs[0] == 0) {
                egl.eglTerminate(display);
                return;
            }
            EGLConfig config = configs[0];
            EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                    new int[]{EGL_CONTEXT_CLIENT_VERSION, clientVersion, EGL10.EGL_NONE});
            EGLSurface eglSurface = egl.eglCreateWindowSurface(display, config, threadSurface, null);
            egl.eglMakeCurrent(display, eglSurface, eglSurface, context);
            GL10 gl = (GL10) context.getGL();
            // Called once per thread, so once for each new surface.
            threadRenderer.onSurfaceCreated(gl, config);
            try {
                while (!done) {
                    int w;
                    int h;
                    boolean changed;
                    synchronized (lock) {
                        // Waits while paused, or in when-dirty mode while nothing is requested.
                        // Example: in when-dirty mode, after a frame both flags are false and the
                        // thread sleeps here until requestRender, a size change or onResume sets
                        // one of them.
                        while (!done && (paused || (renderMode == GLSurfaceView.RENDERMODE_WHEN_DIRTY && !dirty && !sizeChanged))) {
                            lock.wait();
                        }
                        if (done) {
                            break;
                        }
                        w = width;
                        h = height;
                        // Size and flags are copied under the lock and drawing happens outside it,
                        // so UI calls are not blocked for a whole frame.
                        changed = sizeChanged;
                        // A request that arrives during the draw sets the flags again and causes
                        // exactly one more frame.
                        sizeChanged = false;
                        dirty = false;
                    }
                    if (changed) {
                        threadRenderer.onSurfaceChanged(gl, w, h);
                    }
                    threadRenderer.onDrawFrame(gl);
                    egl.eglSwapBuffers(display, eglSurface);
                    if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
                        Thread.sleep(FRAME_MS);
                    }
                }
            } catch (InterruptedException ignored) {
            } finally {
                // Runs on every exit after setup, including exceptions from the renderer, and
                // unbinds the context before destroying the surface and context.
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(display, eglSurface);
                egl.eglDestroyContext(display, context);
                egl.eglTerminate(display);
            }
        }
    }
}
