/*
 * Holds a badge's size and four margins as dp values, stored together by setParams and read back
 * through the margin getters. toLayoutParams turns them into FrameLayout.LayoutParams, converting
 * each value to pixels with DensityUtils.dp2px for the given Context.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.huawei.appmarket.component.buoycircle.impl.utils.DensityUtils;

/**
 * 浮标角标布局参数类
 * 
 */
public class FloatWindowBadgeParams {

    /**
     * Width and height have no getters; within this class they are read only by toLayoutParams and
     * toString.
     */
    private int width;

    private int height;

    private int rightMargin;

    private int leftMargin;

    private int topMargin;

    private int bottomMargin;

    /**
     * Overwrites all six values at once; before the first call every field keeps its default of 0.
     */
    public void setParams(int width, int height, int rightMargin, int leftMargin, int topMargin,
        int bottomMargin) {
        this.width = width;
        this.height = height;
        this.rightMargin = rightMargin;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public FrameLayout.LayoutParams toLayoutParams(Context context) {
        // Gravity TOP|RIGHT anchors the badge to the parent's top-right corner, so rightMargin and
        // topMargin are the offsets that position it there.
        FrameLayout.LayoutParams layoutParams =
            new FrameLayout.LayoutParams(DensityUtils.dp2px(context, width), DensityUtils.dp2px(context, height),
                Gravity.TOP | Gravity.RIGHT);
        layoutParams.rightMargin = DensityUtils.dp2px(context, rightMargin);
        layoutParams.leftMargin = DensityUtils.dp2px(context, leftMargin);
        layoutParams.topMargin = DensityUtils.dp2px(context, topMargin);
        layoutParams.bottomMargin = DensityUtils.dp2px(context, bottomMargin);
        return layoutParams;
    }

    @Override
    public String toString() {
        return "FloatWindowBadgeParams" + "[width=" + width + ",height=" + height + ",rightMargin="
            + rightMargin + ",leftMargin=" + leftMargin + ",topMargin=" + topMargin + ",bottomMargin="
            + bottomMargin;
    }

}
