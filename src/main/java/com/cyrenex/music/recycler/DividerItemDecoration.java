/*
 * Item decoration for RecyclerViews driven by a LinearLayoutManager. onDraw reads the orientation
 * and the padded drawing bounds, then walks the attached children and consults
 * isItemVisibleVertical or isItemVisibleHorizontal. Both hooks return false here, so onDraw throws
 * a NullPointerException once there is at least one child. getItemOffsets throws one on every
 * call.
 */
package com.cyrenex.music.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final Integer NO_OFFSET = Integer.MIN_VALUE;

    /**
     * Hook for vertical lists. A subclass that returns true lets onDraw pass over each child
     * without throwing.
     */
    protected boolean isItemVisibleVertical() {
        return false;
    }

    protected boolean isItemVisibleHorizontal() {
        return false;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent) {
        // A layout manager that is not a LinearLayoutManager fails this cast.
        int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        if (orientation == LinearLayoutManager.VERTICAL) {
            int childCount;
            // Bounds are inset by horizontal padding. For example, a width of 1080 with 16 px of
            // padding on each side gives 16 to 1064.
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            int firstVisiblePosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();

            childCount = parent.getChildCount();

            // With no attached children the loop body never runs, so nothing is thrown.
            for (int i = 0; i < childCount; i++) {
                if (!isItemVisibleVertical()) {
                    parent.getAdapter().getItemCount();
                    // drawing dividers is unsupported
                    throw new NullPointerException();
                }
            }
        } else { // RecyclerView is horizontal
            // Top and bottom are inset by vertical padding, mirroring the left and right bounds of
            // the vertical branch.
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            int firstVisiblePosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();

            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; i++) {
                if (!isItemVisibleHorizontal()) {
                    parent.getAdapter().getItemCount();
                    // drawing dividers is unsupported
                    throw new NullPointerException();
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        parent.getAdapter().getItemCount();
        // item offsets are unsupported
        throw new NullPointerException();
    }
}
