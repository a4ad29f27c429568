/*
 * Turns the presenter's user into one line of text. A positive vipExpiredTimeMillis is formatted
 * as a day and compared with the current clock to choose between the future and past wording.
 */
package com.cyrenex.music.binder;

import android.text.format.DateFormat;
import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.model.User;
import com.cyrenex.music.vip.presenter.RenewalPresenter;

/**
 * Shows the day the user's VIP ends or ended, refreshed on every "user" change. A user who never
 * had VIP gets no text.
 */
public class VipExpiredBinder extends PresenterBinder<RenewalPresenter> {

    public VipExpiredBinder(final RenewalPresenter presenter, final TextView view) {
        super(presenter);
        initializeAndAdd("user", new PropertyListener() {
            @Override
            public void propertyChanged() {
                User user = presenter.getUser();
                // No user, or an expiry of zero or below, clears the view instead of leaving the
                // previous user's text.
                if (user == null || user.vipExpiredTimeMillis <= 0) {
                    view.setText(null);
                    return;
                }
                // DateFormat.format uses the device's default time zone, so the same instant can
                // show a different day in another zone.
                CharSequence day = DateFormat.format("yyyy-MM-dd", user.vipExpiredTimeMillis);
                // The clock is read only when "user" fires, so the text does not switch from
                // future to past by itself when the expiry passes.
                if (user.vipExpiredTimeMillis > System.currentTimeMillis()) {
                    view.setText("会员将于 " + day + " 到期");
                } else {
                    view.setText("会员已于 " + day + " 到期");
                }
            }
        });
    }
}
