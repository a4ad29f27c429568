/*
 * Writes the user's followed-each-other count as plain decimal text whenever followedCount fires,
 * e.g. 12 becomes "12", with no formatting and no hiding at zero.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.UserPresenter;

public class UserFollowedEachOtherCountBinder extends PresenterBinder<UserPresenter> {
    public UserFollowedEachOtherCountBinder(UserPresenter presenter, TextView textView) {
        super(presenter);
        add("followedCount", new PropertyListener() {
            @Override
            public void propertyChanged() {
                textView.setText(String.valueOf(presenter.getFollowedEachOtherCount()));
            }
        });
    }
}
