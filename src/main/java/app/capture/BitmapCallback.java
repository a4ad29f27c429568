package app.capture;

import android.graphics.Bitmap;

/**
 * Receives a captured Bitmap; isReady reports whether it can accept one.
 */
public interface BitmapCallback {

    /**
     * 是否准备就绪
     *
     * @return 是否就绪
     */
    boolean isReady();

    /**
     * 返回已捕获的 Bitmap
     *
     * @param bitmap 返回已捕获的 Bitmap
     */
    void onBitmapReady(final Bitmap bitmap);
}
