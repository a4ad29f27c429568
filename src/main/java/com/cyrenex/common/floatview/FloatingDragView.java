/*
 * Makes a FrameLayout draggable inside its activity window and snaps it to the nearer side edge
 * when the finger lifts. onTouchEvent drives the whole gesture. ACTION_DOWN records the start
 * position and time and recomputes the bounds through updateScreenBounds. ACTION_MOVE clamps the
 * view inside those bounds and tracks whether the finger is over the optional removeView.
 * ACTION_UP and ACTION_CANCEL start the edge animation, call onHoverUpdate, and call onTap if the
 * press was under 200 ms. Subclasses react through the protected hooks onDragStart, onHoverUpdate
 * and onTap, and read the shared downPoint, upPoint, maxX and removeView fields.
 */
package com.cyrenex.common.floatview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.resource.DrawableIds;
import app.util.CommonUtils;
import com.cyrenex.common.AppContext;

public class FloatingDragView extends FrameLayout {

    /**
     * Whether the finger is over removeView in the current gesture. It is reset on every
     * ACTION_DOWN, so the remove image is swapped only when the finger crosses into or out of that
     * area.
     */
    private HoverAttachState attachState = HoverAttachState.Default;

    public enum HoverAttachState {
        Default,
        Attached;
    }

    /**
     * Stage of the current gesture. It becomes Down on press, Hover once a drag has started, and
     * Up on release. The Hover check keeps onDragStart to a single call per gesture.
     */
    public enum HoverStatus {
        ///////////////////////////////////////////////////////////////////////////
        // 初始状态
        ///////////////////////////////////////////////////////////////////////////
        Default,
        ///////////////////////////////////////////////////////////////////////////
        // 按下
        ///////////////////////////////////////////////////////////////////////////
        Down,
        ///////////////////////////////////////////////////////////////////////////
        // 拖拽
        ///////////////////////////////////////////////////////////////////////////
        Hover,
        ///////////////////////////////////////////////////////////////////////////
        // 抬起
        ///////////////////////////////////////////////////////////////////////////
        Up
    }

    /**
     * Top clamp for setY: the status bar height, or 0 when the window is full screen or the
     * dimension is not found.
     */
    private int minY = 0;
    /**
     * Bottom clamp for setY: the content container's height minus this view's height. It is
     * recomputed on each press and each release.
     */
    private int maxY;
    /**
     * View position at ACTION_DOWN. Each move adds the raw finger delta to it, so the view keeps
     * its offset under the finger instead of jumping to it.
     */
    private float startX;
    private float startY;
    private float touchDownRawX;
    private float touchDownRawY;
    private HoverStatus hoverStatus = HoverStatus.Default;
    /**
     * Raw screen coordinates of the press and the release. They are handed to onTap and
     * onHoverUpdate, which hit-test them against on-screen rectangles.
     */
    protected PointF downPoint = new PointF();
    protected PointF upPoint = new PointF();
    /**
     * Wall-clock time of the last ACTION_DOWN, read by isQuickTap.
     */
    private long touchDownTime;
    /**
     * Rightmost allowed x, which is also where a right-side snap ends.
     */
    protected int maxX;
    /**
     * Optional drop target set through setRemoveView. While it is set, moves over it change its
     * image.
     */
    protected ImageView removeView;

    public FloatingDragView(Context context) {
        this(context, null);
    }

    public FloatingDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingDragView(Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 按下到现在不足 200ms
     */
    protected boolean isQuickTap() {
        // Example: a press at 1000 ms checked at 1150 ms gives 150, which is under 200, so it
        // counts as a quick tap.
        long elapsed = System.currentTimeMillis() - touchDownTime;
        return elapsed < 200L;
    }

    /**
     * Expects the parent to be a FrameLayout holding android.R.id.content, inside a tree whose
     * context is an Activity. The casts below depend on this.
     */
    protected void updateScreenBounds() {
        final FrameLayout parent = (FrameLayout) getParent();

        View container = parent.findViewById(android.R.id.content);

        // Stays -1 if reading the display metrics throws.
        int screenWidth = -1;
        try {
            Context context = getContext();
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: a 1080 px wide display and a 300 px wide view give maxX 780.
        maxX = screenWidth - getWidth();

        // A full-screen window has no status bar to avoid, so the top bound can go to 0.
        int flags = ((Activity) container.getContext()).getWindow().getAttributes().flags;
        final boolean fullScreen = (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;

        if (fullScreen) {
            minY = 0;
        } else {
            final Context context = getContext();
            // Looks up the platform status_bar_height dimension by name. A result of 0 means it
            // was not found.
            int resourceId = context.getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                minY = context.getResources().getDimensionPixelSize(resourceId);
            } else {
                minY = 0;
            }
        }

        // Uses the content container's height rather than the display's. Example: a 1920 px
        // container and a 160 px view give maxY 1760.
        int containerHeight = container.getHeight();
        maxY = containerHeight - getHeight();
    }

    /**
     * Returning true sends every gesture to this view's onTouchEvent, so child views never see
     * touches directly. Subclasses tell their buttons apart by hit-testing downPoint in onTap.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event == null) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Anchors for the move deltas computed under ACTION_MOVE.
                startX = getX();
                startY = getY();
                touchDownRawX = event.getRawX();
                touchDownRawY = event.getRawY();
                touchDownTime = System.currentTimeMillis();

                // Refreshes the bounds on each press so the clamps match the current window and
                // view size.
                updateScreenBounds();
                //storing down point
                downPoint.x = event.getRawX();
                downPoint.y = event.getRawY();

                // 当手指按下的时候 如果 这时候 drop 动画正在执行 就给取消掉
                if (moveAnimator != null && moveAnimator.isRunning()) {
                    moveAnimator.cancel();
                }

                hoverStatus = HoverStatus.Down;

                // Each gesture starts outside the remove area.
                attachState = HoverAttachState.Default;

                break;
            case MotionEvent.ACTION_MOVE:
                float x = 0;
                // Example: startX 100, press at raw x 400, finger now at 450 gives nextX 150,
                // which is then limited to at most maxX.
                float nextX = startX + event.getRawX() - touchDownRawX;
                if (nextX < x) {
                    x = x;
                } else if (nextX > (maxX + 0)) {
                    x = (maxX + 0);
                } else {
                    x = nextX;
                }
                setX(x);

                float y = 0;
                // The same delta rule applies vertically, limited to the range minY to maxY.
                // Example: with minY 60, a nextY of 20 becomes 60.
                float nextY = startY + event.getRawY() - touchDownRawY;
                if (nextY < minY) {
                    y = minY;
                } else if (nextY > maxY) {
                    y = maxY;
                } else {
                    y = nextY;
                }
                setY(y);

                // A drag starts only after the 200 ms tap window and once the finger has moved
                // beyond touchSlop on either axis from the press point.
                if (!isQuickTap() && hoverStatus != HoverStatus.Hover) {
                    if (Math.abs(event.getRawX() - downPoint.x) > touchSlop
                            || Math.abs(event.getRawY() - downPoint.y) > touchSlop) {
                        hoverStatus = HoverStatus.Hover;
                        onDragStart();
                    }
                }

                if (removeView != null) {
                    // 这里判断是否 是进入了 播放器指定的区域位置.
                    if (isInside(new PointF(event.getRawX(), event.getRawY()), removeView)) {
                        // The image changes only when the finger crosses the area's boundary, not
                        // on every move event.
                        if (attachState != HoverAttachState.Attached) {
                            attachState = HoverAttachState.Attached;
                            removeView.setImageResource(DrawableIds.ic_remove_opened);
                        }
                        return true;
                    } else if (attachState == HoverAttachState.Attached) {
                        attachState = HoverAttachState.Default;
                        removeView.setImageResource(DrawableIds.ic_audio_stop);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hoverStatus = HoverStatus.Up;

                upPoint.x = event.getRawX();
                upPoint.y = event.getRawY();

                // Recomputed before snapping so maxX reflects the view's current width.
                updateScreenBounds();
                int start = (int) getX();
                // Half of maxX is the line that decides between left and right snapping.
                int hWidth = maxX / 2;
                int end = 0;
                int duration = 0;
                // Example: maxX 780 gives hWidth 390. At x 195 the duration is 500*195/390 = 250
                // ms, snapping left to 0. At x 600 it is 500*180/390 = 230 ms, snapping right to
                // 780.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                // duration 按到边缘的距离换算, 移动半个屏宽对应 500 毫秒.
                if (getX() < hWidth) {
                    // left
                    duration = (int) (500 * getX() / hWidth);
                    end = 0;
                    params.gravity = Gravity.LEFT;
                } else {
                    // right
                    duration = (int) (500 * (maxX - getX()) / hWidth);
                    end = 0 + maxX;
                    params.gravity = Gravity.RIGHT;
                }

                setLayoutParams(params);

                // A view already at the edge gets 0 ms, which is raised to 50 ms so the animation
                // still runs.
                if (duration <= 0) {
                    duration = 50;
                }

                // The animator only produces integer values; DragXUpdateListener receives them.
                // The animator is kept in moveAnimator so the next ACTION_DOWN can cancel it.
                moveAnimator = ObjectAnimator.ofInt(start, end);
                moveAnimator.addUpdateListener(new DragXUpdateListener(this));
                moveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                moveAnimator.addListener(new DragAnimatorEndListener(this));
                moveAnimator.setDuration(duration).start();

                // on hover up
                onHoverUpdate(upPoint);

                // Checked after the snap has started. A short movement released within 200 ms
                // still counts as a tap.
                if (isQuickTap()) {
                    onTap(downPoint, upPoint);
                }

                if (removeView != null) {
                    // The remove image is restored on every release, whether or not the drop hit
                    // the remove view.
                    removeView.setImageResource(DrawableIds.ic_audio_stop);
                }
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * By default a tap only runs performClick. Subclasses override this to hit-test their own
     * buttons.
     */
    protected void onTap(PointF down, PointF up) {
        performClick();
    }

    /**
     * Called on every release with the raw up point. It does nothing here.
     */
    protected void onHoverUpdate(PointF up) {
    }

    ValueAnimator moveAnimator;
    /**
     * Five times the system touch slop, so small finger jitter does not start a drag. Field
     * initialisers run after the super constructor, so getContext is available here.
     */
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 5;

    protected void onDragStart() {
    }

    /**
     * Uses the same half-of-maxX split as the release snap, applied to the current x.
     */
    protected boolean isOnLeftSide() {
        int hWidth = maxX / 2;
        return getX() < hWidth;
    }

    /**
     * Before replacing the remove view, sets the old one's bottom margin to -65 dp. Passing null
     * resets the current view's margin but keeps it.
     */
    public void setRemoveView(ImageView removeView) {
        if (this.removeView != null) {
            int dropMapMarginTop = -CommonUtils.dpToPx(AppContext.getContext(), 65.0F);//65dp
            FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams) this.removeView.getLayoutParams();
            mLayoutParams.bottomMargin = dropMapMarginTop;
            this.removeView.setLayoutParams(mLayoutParams);
        }
        if (removeView != null) {
            this.removeView = removeView;
        }
    }

    /**
     * Compares against the target's on-screen rectangle, so the point must be in raw screen
     * coordinates. Fractions are truncated, and Rect.contains excludes the right and bottom edges.
     */
    protected boolean isInside(PointF upPoint, View target) {
        // 判断点是否落在 target 的屏幕区域内
        int[] loc = new int[2];
        target.getLocationOnScreen(loc);

        Rect rect = new Rect(loc[0], loc[1], loc[0] + target.getWidth(), loc[1] + target.getHeight());

        return rect.contains((int) upPoint.x, (int) upPoint.y);
    }
}
