/*
 * Renders a user's description into a TextView, choosing between the real text, a default string
 * and hiding the view.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.UserPresenter;

class UserDescListener implements PropertyListener {
    final UserPresenter presenter;
    final boolean showDefault;
    final TextView view;

    UserDescListener(UserDescBinder binder, UserPresenter presenter, boolean showDefault, TextView view) {
        this.presenter = presenter;
        this.showDefault = showDefault;
        this.view = view;
    }

    @Override
    public void propertyChanged() {
        // For an empty or null desc, showDefault true shows R.string.default_user_desc, and false
        // hides the view with GONE.
        if (TextUtils.isEmpty(presenter.getDesc())) {
            if (showDefault) {
                view.setText(R.string.default_user_desc);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            // Visibility is set back to VISIBLE because an earlier empty description may have left
            // the view GONE.
            view.setVisibility(View.VISIBLE);
            view.setText(presenter.getDesc());
        }
    }
}
