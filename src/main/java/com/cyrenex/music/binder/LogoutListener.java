/*
 * Reacts to a presenter's "logout" property by clearing the current user and showing a toast
 * asking the user to log in again. It then schedules a LogoutRestartTask on the view to run 500 ms
 * later.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;

class LogoutListener implements PropertyListener {

    final UserService userService;
    final View view;

    LogoutListener(AnchorPlayingBinder anchorPlayingBinder, UserService userService, View view) {
        this.userService = userService;
        this.view = view;
    }

    @Override
    public void propertyChanged() {
        userService.setCurrentUser((User) null);
        ToastUtils.show(Application.getInstance().getApplicationContext(), "登录信息失效，请重新登录");
        // The restart runs through the view's message queue after the toast has already been
        // posted.
        view.postDelayed(new LogoutRestartTask(this), 500);
    }
}
