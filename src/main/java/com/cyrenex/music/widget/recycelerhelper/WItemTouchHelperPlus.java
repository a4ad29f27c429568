/*
 * RecyclerView decoration that also listens for child attach and detach, tracking a selected view
 * holder and its action state for drawing. It reserves no item offsets, reads the selected item's
 * x position while drawing, and forgets the selected view when that view is detached.
 */
package com.cyrenex.music.widget.recycelerhelper;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class WItemTouchHelperPlus extends RecyclerView.ItemDecoration
        implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Reset to -1 at the start of every onDraw pass.
     */
    int overdrawChildPosition;
    View selectedView = null;
    int actionState;
    RecyclerView.ViewHolder selectedViewHolder;

    private RecyclerView.ChildDrawingOrderCallback childDrawingOrderCallback = null;

    /**
     * Writes only outPosition[0]. With a LEFT or RIGHT bit in actionState, for example actionState
     * == ItemTouchHelper.LEFT, it takes itemView's left edge; otherwise it takes its translationX.
     * selectedViewHolder must be non-null, which both draw methods check first.
     */
    private void getSelectedDxDy(float[] outPosition) {
        if ((actionState & (ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT)) != 0) {
            outPosition[0] = selectedViewHolder.itemView.getLeft();
        } else {
            outPosition[0] = selectedViewHolder.itemView.getTranslationX();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        overdrawChildPosition = -1;

        if (selectedViewHolder != null) {
            float[] dxy = new float[2];
            getSelectedDxDy(dxy);
        }
        // Always throws.
        throw new NullPointerException();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (selectedViewHolder != null) {
            float[] dxy = new float[2];
            getSelectedDxDy(dxy);
        }
        // Always throws.
        throw new NullPointerException();
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An empty rect, so the decoration adds no space around any item.
        outRect.setEmpty();
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {

    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        removeChildDrawingOrderCallbackIfNecessary(view);
        // Always throws.
        throw new NullPointerException();
    }

    void removeChildDrawingOrderCallbackIfNecessary(View view) {
        // Only the selected view counts; detaching any other child leaves the selection as it was.
        if (view == selectedView) {
            selectedView = null;
            if (childDrawingOrderCallback != null) {
                // Always throws.
                throw new NullPointerException();
            }
        }

    }
}
