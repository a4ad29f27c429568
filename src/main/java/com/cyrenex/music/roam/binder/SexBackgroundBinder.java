/*
 * Sets a view's background to the male or female roam animation drawable whenever the user
 * presenter's sex property changes. It does nothing while no user is loaded.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.UserPresenter;

/**
 * @noinspection UnusedDeclaration
 */
public class SexBackgroundBinder extends PresenterBinder<UserPresenter> {
    public SexBackgroundBinder(final UserPresenter presenter, final View sexView) {
        super(presenter);
        initializeAndAdd("sex", new PropertyListener() {
            @Override
            public void propertyChanged() {
                User user = presenter.getUser();
                if (user == null) {
                    return;
                }
                int sex = presenter.getSex();
                // Only 1 selects the male drawable; any other value, such as 0 or 2, falls through
                // to the female one.
                if (sex == 1) {
                    sexView.setBackgroundResource(R.drawable.animate_male_roam);
                } else {
                    sexView.setBackgroundResource(R.drawable.animate_female_roam);
                }
            }
        });
    }
}
