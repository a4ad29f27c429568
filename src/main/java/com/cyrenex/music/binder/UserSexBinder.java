/*
 * Sets a gender icon on each "sex" change. The value 1 selects the male icon, and any other value
 * selects the female icon.
 */
package com.cyrenex.music.binder;

import android.widget.ImageView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.UserPresenter;

/**
 * 用户性别的处理
 */

public class UserSexBinder extends PresenterBinder<UserPresenter> {
    public UserSexBinder(UserPresenter presenter, final ImageView sexView) {
        super(presenter);
        add("sex", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (presenter.getSex() == 1) {
                    sexView.setImageResource(R.drawable.ic_profile_male);
                } else {
                    sexView.setImageResource(R.drawable.ic_profile_female);
                }
            }
        });
    }
}
