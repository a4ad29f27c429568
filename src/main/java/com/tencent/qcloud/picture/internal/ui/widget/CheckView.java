/*
 * Draws a round check box scaled to the smaller side of the view, with a ring stroke one twelfth
 * of that side. setChecked stores the state and invalidates, and onDraw then paints from it. The
 * single Paint and Path are reused on every draw, so each shape sets its style and colour right
 * before it is drawn.
 */
package com.tencent.qcloud.picture.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check box of the picture grid: an empty ring, filled with a tick when checked.
 */
public class CheckView extends View {
    private static final int RING_COLOR = 0xFFFFFFFF;
    private static final int FILL_COLOR = 0xFF1E88E5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;

    public CheckView(Context context) {
        super(context);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Invalidates even when the value is unchanged, so every call causes a redraw.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example for a 48 by 60 view: size 48, stroke 4, radius 20, centre (24, 30); the stroke
        // straddles the radius, so the ring's outer edge sits at 22, inside the 24 half-width.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = size / 12f;
        float radius = size / 2f - stroke;
        paint.setStrokeWidth(stroke);
        if (checked) {
            // The disc is filled first so that the tick and the ring are painted over it.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(FILL_COLOR);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(RING_COLOR);
            // Without the reset, each redraw would add segments to the same path.
            tick.reset();
            // The tick scales with the radius; for radius 20 it runs from (cx-9, cy) down to
            // (cx-2, cy+7) and up to (cx+10, cy-6).
            tick.moveTo(cx - radius * 0.45f, cy);
            tick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tick.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
            canvas.drawPath(tick, paint);
        }
        // The ring is drawn in both states, and last, so its edge covers the fill's rim.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(RING_COLOR);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
