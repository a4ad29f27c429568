/*
 * A transparent popup that holds a UserStarView, 66dp wide and the given dp height. Its star
 * view's animation-finished event goes to UserStarDismissListener, which reports the star count to
 * the DismissCallback and then dismisses the popup. Callers position it with showAboveAnchor and
 * start the star animation with attachToAnchor.
 */
package com.cyrenex.music.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import app.util.CommonUtils;

import com.cyrenex.music.Application;
import com.cyrenex.music.widget.UserStarView;

public class UserStarPopWindow extends PopupWindow {

    private Context context;
    private UserStarView starView;
    DismissCallback callback;
    private int height;//高度(dp)

    public UserStarPopWindow(Context context, DismissCallback callback, int height) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.height = height;
        starView = new UserStarView(this.context);
        setContentView(starView);
        setWidth(CommonUtils.dpToPx(Application.getInstance(), 66.0F));
        setHeight(CommonUtils.dpToPx(Application.getInstance(), this.height));
        // The popup neither takes focus nor reacts to outside touches, so touches still reach the
        // window behind it.
        setFocusable(false);
        setOutsideTouchable(false);
        update();
        // 透明背景
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        setBackgroundDrawable(colorDrawable);
        starView.setOnAnimatorListener(new UserStarDismissListener(this));
    }

    public void attachToAnchor(View anchor) {
        starView.onStarClick(anchor);
    }

    public void showAboveAnchor(View anchor) {
        // This offset centres the 66dp popup over the anchor; for example, a 200px anchor with
        // 66dp = 132px gives (200 - 132) / 2 = 34.
        int offsetX = (anchor.getWidth() - CommonUtils.dpToPx(Application.getInstance(), 66.0F)) / 2;
        // A negative offset moves the popup up from below the anchor by the anchor height plus the
        // popup height, so the popup sits directly above the anchor.
        int offsetY = -(anchor.getHeight() + CommonUtils.dpToPx(Application.getInstance(), this.height));
        showAsDropDown(anchor, offsetX, offsetY);
    }

    public interface DismissCallback {

        void dismiss(int star);
    }
}
