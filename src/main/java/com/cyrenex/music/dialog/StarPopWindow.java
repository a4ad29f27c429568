/*
 * Small transparent, non-focusable popup that holds a star view and is placed centered above an
 * anchor. bindAnchor hands the anchor to the star view. When the view's count animation ends,
 * UserStarAnimatorListener reports the count to the dismiss callback and closes the popup.
 */
package com.cyrenex.music.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import app.util.CommonUtils;

import com.cyrenex.music.Application;
import com.cyrenex.music.widget.UserStarView;

public class StarPopWindow extends PopupWindow {

    /**
     * Package-visible so UserStarAnimatorListener can reach it. It may be null.
     */
    DismissListener dismissCallback;

    private Context context;

    private UserStarView mStarView;

    private int yOffset;

    public StarPopWindow(Context context, DismissListener cb, int offset) {
        super(context);
        this.context = context;
        this.dismissCallback = cb;
        this.yOffset = offset;
        mStarView = new UserStarView(this.context);
        setContentView(mStarView);
        // The width is fixed at 66dp, and showAbove subtracts the same width to center the popup.
        setWidth(CommonUtils.dpToPx(Application.getInstance(), 66.0f));
        // yOffset is in dp. It sets both the height and the upward shift in showAbove.
        setHeight(CommonUtils.dpToPx(Application.getInstance(), yOffset));
        setFocusable(false);
        // Touches outside the popup do not dismiss it, so it stays up until the animation ends.
        setOutsideTouchable(false);
        update();
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mStarView.setOnAnimatorListener(new UserStarAnimatorListener(this));
    }

    /**
     * 对外显示方法
     */
    public void showAbove(View v) {
        // Centering example: a 200px anchor at 3x density, where 66dp is 198px, gives (200 - 198)
        // / 2 = 1px.
        int xOffset = (v.getWidth() - CommonUtils.dpToPx(Application.getInstance(), 66.0f)) / 2;
        int height = v.getHeight();
        // showAsDropDown anchors below the view. Subtracting the popup height plus the anchor
        // height moves the popup so its bottom edge meets the anchor's top.
        showAsDropDown(v, xOffset, -(CommonUtils.dpToPx(Application.getInstance(), yOffset) + height));
    }

    public void bindAnchor(View anchor) {
        mStarView.onStarClick(anchor);
    }

    public interface DismissListener {
        void dismiss(int count);
    }
}
