// Stand-in for the Huawei HMS game buoy SDK (com.huawei.appmarket.component.buoycircle, HMS 2.x game
// component, not served); names as the app calls them (minified in the shipped SDK). The small floating buoy
// view: a(params) keeps its window params, a() makes it visible, b() lays it out for a cutout (none
// here), a(boolean) shows or hides its red point, getTopBarHeight() is the status bar height.
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;

public class FloatWindowSmallView extends FrameLayout {
    private final AppInfo appInfo;
    private WindowManager.LayoutParams params;
    private boolean redPoint;

    public FloatWindowSmallView(Context context, AppInfo appInfo) {
        super(context);
        this.appInfo = appInfo;
    }

    public void a(WindowManager.LayoutParams params) {
        this.params = params;
    }

    public void a() {
        setVisibility(View.VISIBLE);
    }

    public void b() {
    }

    public void a(boolean show) {
        redPoint = show;
        invalidate();
    }

    public int getTopBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : getResources().getDimensionPixelSize(id);
    }
}
