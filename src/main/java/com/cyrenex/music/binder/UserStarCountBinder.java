/*
 * Shows the star count in a text view that stays visible at zero, since hideWhenZero is false, and
 * opens the star guide tips dialog when the view is tapped.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.presenter.UserPresenter;

public class UserStarCountBinder extends CompositeBinder {

    public UserStarCountBinder(UserPresenter presenter, TextView view) {
        presenter.addPropertyChangeListener("starCount",
                new StarCountChangeListener(this, presenter, view, false));
        add(new ClickBinder(view, new StarCountClickListener(this)));
    }
}
