package com.cyrenex.music.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Avatar crop view: the picture can be dragged and pinch-zoomed under a fixed square frame in the
 * middle, always covering the frame, and clip() returns the part of the picture inside the frame.
 */
public class ClipViewLayout extends FrameLayout {
    /**
     * Longest side of the decoded picture in pixels; larger pictures are sampled down on load.
     */
    private static final int MAX_SIZE = 1440;

    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final RectF clipRect = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private float minScale = 1f;
    private float lastX;
    private float lastY;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovering();
                return true;
            }
        });
    }

    /**
     * Loads the picture at uri. A picture that cannot be read leaves the view empty, and clip()
     * then returns null.
     */
    public void setImageSrc(Uri uri) {
        bitmap = null;
        if (uri != null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                decode(uri, options);
                options.inSampleSize = 1;
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                bitmap = decode(uri, options);
            } catch (Exception e) {
                Log.e("ClipViewLayout", "cannot load " + uri, e);
            }
        }
        imageView.setImageBitmap(bitmap);
        fitImage();
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws Exception {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is a square 90% as wide as the narrower side, centred.
        float side = Math.min(w, h) * 0.9f;
        clipRect.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        fitImage();
    }

    /**
     * Scales the picture so it just covers the frame and centres it on the frame.
     */
    private void fitImage() {
        if (bitmap == null || clipRect.isEmpty()) {
            return;
        }
        minScale = Math.max(clipRect.width() / bitmap.getWidth(), clipRect.height() / bitmap.getHeight());
        matrix.setScale(minScale, minScale);
        matrix.postTranslate(clipRect.centerX() - bitmap.getWidth() * minScale / 2, clipRect.centerY() - bitmap.getHeight() * minScale / 2);
        imageView.setImageMatrix(matrix);
    }

    /**
     * Undoes any zoom below the covering scale and any move that would uncover part of the frame.
     */
    private void keepCovering() {
        if (bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        if (rect.width() < clipRect.width() || rect.height() < clipRect.height()) {
            float up = Math.max(clipRect.width() / rect.width(), clipRect.height() / rect.height());
            matrix.postScale(up, up, clipRect.centerX(), clipRect.centerY());
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(rect);
        }
        float dx = 0;
        float dy = 0;
        if (rect.left > clipRect.left) dx = clipRect.left - rect.left;
        if (rect.right < clipRect.right) dx = clipRect.right - rect.right;
        if (rect.top > clipRect.top) dy = clipRect.top - rect.top;
        if (rect.bottom < clipRect.bottom) dy = clipRect.bottom - rect.bottom;
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepCovering();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Dims everything outside the frame and outlines the frame.
        canvas.drawRect(0, 0, getWidth(), clipRect.top, maskPaint);
        canvas.drawRect(0, clipRect.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, clipRect.top, clipRect.left, clipRect.bottom, maskPaint);
        canvas.drawRect(clipRect.right, clipRect.top, getWidth(), clipRect.bottom, maskPaint);
        canvas.drawRect(clipRect, borderPaint);
    }

    /**
     * The part of the picture inside the frame, at the frame's size on screen, or null when there
     * is no picture or the view has not been laid out.
     */
    public Bitmap clip() {
        if (bitmap == null || clipRect.isEmpty()) {
            return null;
        }
        Bitmap clipped = Bitmap.createBitmap(Math.round(clipRect.width()), Math.round(clipRect.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clipped);
        canvas.translate(-clipRect.left, -clipRect.top);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return clipped;
    }
}
