/*
 * Shows a user's tags text each time the "tags" property fires. The view is hidden with GONE when
 * there are no tags.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.UserPresenter;

public class UserTagsBinder extends PresenterBinder<UserPresenter> {
    public UserTagsBinder(final UserPresenter presenter, final TextView tagsView) {
        super(presenter);

        add("tags", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // TextUtils.isEmpty also treats null as empty. The hidden view keeps its previous
                // text.
                if (TextUtils.isEmpty(presenter.getTags())) {
                    tagsView.setVisibility(View.GONE);
                } else {
                    tagsView.setText(presenter.getTags());
                    tagsView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
