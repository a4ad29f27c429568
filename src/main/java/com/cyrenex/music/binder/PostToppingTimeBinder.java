/*
 * Shows either a "topping" marker or a month-plus-time label for a post, recomputed each time
 * "createdTimeMillis" fires. A topped post shows only the topping view. Any other post shows the
 * date label if postsPresenter.canShow accepts it, and otherwise shows none of the three views.
 */
package com.cyrenex.music.binder;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.PostsPresenter;

public class PostToppingTimeBinder extends PresenterBinder<PostPresenter> {

    public PostToppingTimeBinder(final PostsPresenter postsPresenter, final PostPresenter presenter, final TextView timeView, final TextView monthView, final TextView toppingView) {
        super(presenter);

        add("createdTimeMillis", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The topping flag is read here, but it is only checked again when
                // "createdTimeMillis" fires.
                if (presenter.getTopping()) {
                    monthView.setVisibility(View.GONE);
                    timeView.setVisibility(View.GONE);
                    toppingView.setVisibility(View.VISIBLE);
                } else {
                    toppingView.setVisibility(View.GONE);
                    boolean showHighlight = postsPresenter.canShow(presenter.getPost());
                    if (showHighlight) {
                        // The pair's first element, if present, is formatted into the month
                        // string. A null first element hides monthView, while the time from the
                        // second element is still shown.
                        Pair<?, ?> pair = TimeFormatter.shortDateLabel(presenter.getCreatedTimeMillis());
                        if (pair.first == null) {
                            monthView.setVisibility(View.GONE);
                        } else {
                            monthView.setText(monthView.getResources().getString(R.string.month, pair.first));
                            monthView.setVisibility(View.VISIBLE);
                        }
                        // The second element must be a CharSequence, or this cast throws.
                        timeView.setText((CharSequence) pair.second);
                        timeView.setVisibility(View.VISIBLE);
                    } else {
                        monthView.setVisibility(View.GONE);
                        timeView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
