package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.UserPresenter;

/**
 * Writes the presenter's star count into the text view on each change. When hideWhenZero is set,
 * it also hides the view for counts of zero or below. The binder passed in is not kept.
 */
class StarCountChangeListener implements PropertyListener {

    final UserPresenter presenter;
    final TextView view;
    final boolean hideWhenZero;

    StarCountChangeListener(UserStarCountBinder binder, UserPresenter presenter, TextView view,
                            boolean hideWhenZero) {
        this.presenter = presenter;
        this.view = view;
        this.hideWhenZero = hideWhenZero;
    }

    @Override
    public void propertyChanged() {
        int starCount = presenter.getStarCount();
        view.setText(String.valueOf(starCount));
        // With the flag off, the view stays visible even at zero.
        if (hideWhenZero) {
            view.setVisibility(starCount > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
