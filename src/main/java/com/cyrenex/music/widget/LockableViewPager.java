/*
 * Pager whose swiping can be switched off at runtime. While locked it reports no horizontal
 * scroll, and it neither intercepts nor handles touches, so events pass on to children or parents.
 */
package com.cyrenex.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.cyrenex.common.log.Logger;

public class LockableViewPager extends ViewPager {

    private boolean swipeLocked;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !swipeLocked && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {


            // Super only runs while unlocked, so reaching the catch means the lock was off. The
            // fallback then returns true, consuming the event after the pager's own handling
            // threw.
            return (! swipeLocked) && super.onInterceptTouchEvent(ev);

        } catch (IllegalArgumentException ex) {
            Logger.errorWithCause("LockableViewPager", "", ex);
            return (! swipeLocked);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return (! swipeLocked) && super.onTouchEvent(ev);

        } catch (IllegalArgumentException ex) {
            Logger.errorWithCause("LockableViewPager", "", ex);
            return (! swipeLocked);
        }
    }

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }
}
