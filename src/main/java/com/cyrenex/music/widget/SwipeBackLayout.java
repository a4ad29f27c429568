/*
 * Uses ViewDragHelper to drag the first child along the axis of dragEdge. The child's last
 * position is kept in offset and applied again in onLayout. On release, onViewReleased chooses
 * between leaving the screen and settling back. computeScroll drives the settle frame by frame.
 * When dragging goes idle with the child fully off screen, the hosting activity is found through
 * the context chain and finished with no transition.
 */
package com.cyrenex.music.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds one content view that the user can drag away from the drag edge; released past a
 * quarter of the layout (or flung) it leaves the screen and the hosting activity finishes,
 * otherwise it settles back. In EDGE mode a drag must start at the edge; in VERTICAL and
 * HORIZONTAL modes it may start anywhere.
 */
public class SwipeBackLayout extends ViewGroup {

    public enum DragEdge {
        LEFT, TOP, RIGHT, BOTTOM
    }

    public enum DragDirectMode {
        EDGE, VERTICAL, HORIZONTAL
    }

    /**
     * Example: with a height of 1000, a release beyond 250 pixels of travel finishes.
     */
    private static final float FINISH_FRACTION = 0.25f;
    /**
     * In pixels per second, counted only in the direction away from the drag edge.
     */
    private static final float FLING_VELOCITY = 2000f;

    private DragEdge dragEdge = DragEdge.TOP;
    private DragDirectMode dragDirectMode = DragDirectMode.EDGE;
    private final ViewDragHelper dragHelper;
    private final DragCallback dragCallback = new DragCallback();
    private View target;
    /**
     * Top (vertical) or left (horizontal) of the target as last reported by the drag helper; 0
     * when it is at rest.
     */
    private int offset;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sensitivity 1.0 keeps ViewDragHelper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback);
        applyEdgeTracking();
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
        applyEdgeTracking();
    }

    public void setDragDirectMode(DragDirectMode dragDirectMode) {
        this.dragDirectMode = dragDirectMode;
        applyEdgeTracking();
    }

    /**
     * Edge tracking follows dragEdge, which makes onEdgeTouched fire for EDGE mode. The direct
     * mode does not change the tracked edge; only tryCaptureView reads it.
     */
    private void applyEdgeTracking() {
        int edge;
        switch (dragEdge) {
            case LEFT:
                edge = ViewDragHelper.EDGE_LEFT;
                break;
            case RIGHT:
                edge = ViewDragHelper.EDGE_RIGHT;
                break;
            case BOTTOM:
                edge = ViewDragHelper.EDGE_BOTTOM;
                break;
            default:
                edge = ViewDragHelper.EDGE_TOP;
                break;
        }
        dragHelper.setEdgeTrackingEnabled(edge);
    }

    private boolean isVertical() {
        return dragEdge == DragEdge.TOP || dragEdge == DragEdge.BOTTOM;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is measured exactly to the layout's own size.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the first child moves; the others are laid out at 0,0.
        target = getChildCount() > 0 ? getChildAt(0) : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The offset goes on one axis only: top for TOP/BOTTOM, left for LEFT/RIGHT.
            int dx = isVertical() || child != target ? 0 : offset;
            int dy = isVertical() && child == target ? offset : 0;
            child.layout(dx, dy, dx + child.getMeasuredWidth(), dy + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Cleared at each new gesture, so an edge touch from an earlier gesture cannot allow
            // capture.
            dragCallback.edgeTouched = false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves the settling view one step and asks for another frame until it arrives.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void finishActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity appears; if none is found, nothing
        // happens.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
            // Passing 0, 0 adds no exit animation, because the content has already left the
            // screen.
            activity.overridePendingTransition(0, 0);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        private boolean edgeTouched;

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the target can be captured; in EDGE mode, only after an edge touch in this
            // gesture.
            return child == target && (dragDirectMode != DragDirectMode.EDGE || edgeTouched);
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            edgeTouched = true;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                edgeTouched = false;
                int size = isVertical() ? getHeight() : getWidth();
                // Finishes only when the settle ended at full size, not when it came back to 0;
                // size > 0 skips the check before layout.
                if (size > 0 && Math.abs(offset) >= size) {
                    finishActivity();
                }
            }
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A non-zero range only on the active axis lets the helper detect drags along that
            // axis.
            return isVertical() ? getHeight() : 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return isVertical() ? 0 : getWidth();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (!isVertical()) {
                return 0;
            }
            // Keeps the target between its rest position and one full size away from the edge.
            // Example: TOP with height 1000 clamps -30 to 0 and 1200 to 1000; BOTTOM allows -1000
            // to 0.
            return dragEdge == DragEdge.TOP ? Math.max(0, Math.min(top, getHeight()))
                    : Math.min(0, Math.max(top, -getHeight()));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (isVertical()) {
                return 0;
            }
            return dragEdge == DragEdge.LEFT ? Math.max(0, Math.min(left, getWidth()))
                    : Math.min(0, Math.max(left, -getWidth()));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Recorded so onLayout and the release decision use the current drag position.
            offset = isVertical() ? top : left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int size = isVertical() ? getHeight() : getWidth();
            float velocity = isVertical() ? yvel : xvel;
            // +1 when the content moves toward positive coordinates (TOP, LEFT), -1 for BOTTOM and
            // RIGHT.
            int sign = (dragEdge == DragEdge.TOP || dragEdge == DragEdge.LEFT) ? 1 : -1;
            // Example: RIGHT edge, width 800, offset -250: 250 > 200, so it finishes with end =
            // -800. A fling at xvel -2500 also finishes, since -2500 * -1 = 2500 > 2000.
            boolean finish = Math.abs(offset) > size * FINISH_FRACTION || velocity * sign > FLING_VELOCITY;
            int end = finish ? sign * size : 0;
            if (isVertical()) {
                dragHelper.settleCapturedViewAt(0, end);
            } else {
                dragHelper.settleCapturedViewAt(end, 0);
            }
            // Starts the computeScroll loop that drives the settle.
            invalidate();
        }
    }
}
