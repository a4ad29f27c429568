/*
 * Draws a segmented progress bar of piecesCount pill-shaped pieces separated by spacing. Pieces
 * before currentIndex are fully in the primary color, the current piece is filled in proportion to
 * progress / max, and later pieces use the secondary color. Colors and spacing come from styled
 * attributes in the constructor. setPiecesCount must come before setProgress, because setProgress
 * ignores any index not below piecesCount; with zero pieces every call is dropped and nothing is
 * drawn.
 */
package com.cyrenex.music.audio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyrenex.music.ViewStyleables;

public class ProgressView extends View {

    private int spacing;
    /**
     * The int has a zero alpha byte, so without the attribute the primary color is fully
     * transparent.
     */
    private int primaryColor = 0xffffff;
    private int secondaryColor = 0;
    private Paint primaryPaint = new Paint();
    private Paint secondaryPaint = new Paint();

    private int piecesCount;
    private int currentIndex;
    private long max;
    private long progress;

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                ViewStyleables.ProgressView,
                defStyleAttr, 0);
        try {
            // attribute indices: 0 secondary color, 1 spacing, 2 primary color
            spacing = (int)a.getDimension(1, 5);
            primaryColor = a.getColor(2, primaryColor);
            secondaryColor = a.getColor(0, secondaryColor);
            primaryPaint.setColor(primaryColor);
            primaryPaint.setAntiAlias(true);
            primaryPaint.setStyle(Paint.Style.FILL);
            secondaryPaint.setColor(secondaryColor);
            secondaryPaint.setAntiAlias(true);
            secondaryPaint.setStyle(Paint.Style.FILL);
        } finally {
            a.recycle();
        }
    }

    public void setProgress(int currentIndex, long progress, int max) {
        // Calls with an out-of-range index or a non-positive max leave all earlier values in
        // place. Progress is capped at max but not floored.
        if(currentIndex < piecesCount && max > 0){
            this.max = max;
            this.currentIndex = currentIndex;
            this.progress = progress > this.max ? this.max : progress;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (max <= 0 || currentIndex >= piecesCount) {
            return;
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Integer division drops the remainder. For example, width 300, spacing 5 and 4 pieces
        // give (300 - 15) / 4 = 71, leaving 1 px unused at the right.
        final int pieceWidth = (width - (spacing * (piecesCount - 1))) / piecesCount;
        for (int i = 0; i < currentIndex; ++i) {
            final int left = i * pieceWidth + i * spacing;
            final int right = left + pieceWidth;
            // Each pill is a left half-circle (an arc starting at 90° and sweeping 180°), a
            // rectangle between the two circle centers, and a right half-circle; this assumes the
            // piece is at least as wide as it is tall.
            canvas.drawArc(left, 0, left + height, height, 90, 180, true, primaryPaint);
            canvas.drawRect(left + height/2, 0, right - height/2, height, primaryPaint);
            canvas.drawArc(right - height, 0, right, height, 270, 180, true, primaryPaint);
        }

        final int left = currentIndex * pieceWidth + currentIndex * spacing;
        final int right = left + pieceWidth;

        // The product is computed in long before dividing. For example, progress 500 of max 1000
        // with pieceWidth 71 gives 35 px.
        int currentWidth = (int) (progress * pieceWidth / max);

        // An exact match happens only when progress equals max; otherwise the secondary pill is
        // drawn first and the fill is painted on top.
        if (currentWidth == pieceWidth) {
            canvas.drawArc(left, 0, left + height, height, 90, 180, true, primaryPaint);
            canvas.drawRect(left + height/2, 0, right - height/2, height, primaryPaint);
            canvas.drawArc(right - height, 0, right, height, 270, 180, true, primaryPaint);
        } else {
            canvas.drawArc(left, 0, left + height, height, 90, 180, true, secondaryPaint);
            canvas.drawRect(left + height/2, 0, right - height/2, height, secondaryPaint);
            canvas.drawArc(right - height, 0, right, height, 270, 180, true, secondaryPaint);

            // With height 20, a fill under 10 px shows nothing. At 15 px the left cap and a
            // rectangle from 10 to 15 are drawn. At 35 px the rectangle runs from 10 to 25 and a
            // right cap is drawn over 15 to 35, so the fill ends in a rounded edge.
            if (currentWidth >= height/2) {
                canvas.drawArc(left, 0, left + height, height, 90, 180, true, primaryPaint);
                if (currentWidth < height) {
                    canvas.drawRect(left + height/2, 0, left + currentWidth, height, primaryPaint);
                } else {
                    canvas.drawRect(left + height/2, 0, left + currentWidth - height/2, height, primaryPaint);
                    canvas.drawArc(left + currentWidth - height, 0, left + currentWidth, height, 270, 180, true, primaryPaint);
                }
            }
        }

        // Pieces after the current one are always drawn empty.
        for (int i = currentIndex + 1; i < piecesCount; ++i) {
            final int lft = i * pieceWidth + i * spacing;
            final int rht = lft + pieceWidth;
            canvas.drawArc(lft, 0, lft + height, height, 90, 180, true, secondaryPaint);
            canvas.drawRect(lft + height/2, 0, rht - height/2, height, secondaryPaint);
            canvas.drawArc(rht - height, 0, rht, height, 270, 180, true, secondaryPaint);
        }

    }

    /**
     * currentIndex is not adjusted here. If the count drops to or below it, onDraw draws nothing
     * until setProgress supplies a valid index.
     */
    public void setPiecesCount(int piecesCount) {
        this.piecesCount = piecesCount;
        invalidate();
    }
}
