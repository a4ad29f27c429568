/*
 * Shows an animated image by decoding the android:src resource as a Movie and redrawing it over
 * and over. The constructors decode the resource and switch the view to a software layer.
 * onMeasure then fits the view to the width it is given and stores the scale that drawing applies.
 * Each draw chooses a frame from the time elapsed since the first draw.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 用于显示gif格式图片
 */
public class GifImageView extends ImageView {
    private int srcResId;
    private float scale;
    private Movie movie;
    /**
     * Uptime in ms of the first draw; 0 means not yet started, so the first onDraw sets it.
     */
    private long movieStartTime = 0;

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
    }

    private void parseAttributes(AttributeSet attrs) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Resource id set as android:src in the layout XML; 0 when absent, which leaves movie
        // null.
        srcResId = attrs.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android", "src", 0);
        if (srcResId != 0) {
            InputStream stream = getResources().openRawResource(srcResId);
            try {
                movie = Movie.decodeStream(stream);
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    // The movie has already been decoded; nothing more to do.
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawMovie(canvas);
    }

    private void drawMovie(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        if (movieStartTime == 0) {
            movieStartTime = now;
        }
        if (movie != null) {
            int duration = movie.duration();
            // Loops playback: with a duration of 1000 ms and 2500 ms elapsed, the frame time is
            // 500. A duration of 0 keeps the frame time at 0 and avoids a modulo by zero.
            int relTime = duration == 0 ? 0 : (int) ((now - movieStartTime) % duration);
            movie.setTime(relTime);
            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            canvas.scale(scale, scale);
            movie.draw(canvas, 0f, 0f);
            // Requests another draw at once, so the animation keeps advancing for as long as a
            // movie is loaded.
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Equals maxWidth / movieWidth: a 200 px wide movie given 100 px gets a scale of 0.5
            // and half its height.
            scale = 1.0f / ((float) movieWidth / (float) maxWidth);
            int scaledMovieHeight = (int) (movieHeight * scale);
            setMeasuredDimension(maxWidth, scaledMovieHeight);
        } else {
            // Without a decoded movie, the view falls back to its suggested minimum size.
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }
}
