/*
 * Turns the presenter's user into a single VIP status line. It shows the end day only while the
 * expiry is still in the future.
 */
package com.cyrenex.music.binder;

import android.text.format.DateFormat;
import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.model.User;
import com.cyrenex.music.vip.presenter.RenewalPresenter;

/**
 * Shows until when the user's VIP runs, or that the user has none, refreshed on every "user"
 * change.
 */
public class VipInfoBinder extends PresenterBinder<RenewalPresenter> {

    public VipInfoBinder(final RenewalPresenter presenter, final TextView view) {
        super(presenter);
        initializeAndAdd("user", new PropertyListener() {
            @Override
            public void propertyChanged() {
                User user = presenter.getUser();
                // Missing, zero, negative or already passed expiry times all show the same no-VIP
                // text. Unlike VipExpiredBinder, no past day is shown.
                if (user == null || user.vipExpiredTimeMillis <= System.currentTimeMillis()) {
                    view.setText("未开通会员");
                } else {
                    // The day is formatted in the device's default time zone, and the text is not
                    // refreshed when that day passes unless "user" fires again.
                    view.setText("会员有效期至 " + DateFormat.format("yyyy-MM-dd", user.vipExpiredTimeMillis));
                }
            }
        });
    }
}
