/*
 * Routes the toolbar's navigation button to the host activity's back handling while bound. bind
 * installs a lambda that calls onBackPressed, and unbind passes null so no click handler is left
 * on the toolbar.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.base.BaseActivity;

/**
 * 工具栏导航按钮点击返回的处理
 */

public class ActivityToolbarBinder implements Bindable {
    private WToolbar toolbar;
    private BaseActivity activity;

    public ActivityToolbarBinder(BaseActivity baseActivity, WToolbar toolbar) {
        this.toolbar = toolbar;
        activity = baseActivity;
    }

    @Override
    public void bind() {
        toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());
    }

    @Override
    public void unbind() {
        toolbar.setNavigationOnClickListener(null);
    }
}
