/*
 * Formats a post's star count into one TextView on each "starCount" change, adding the like count
 * when it is positive. A change to the like count shows only when starCount fires.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.PostPresenter;

/**
 * 话题点赞数量的更新
 */

public class PostStarCountBinder extends PresenterBinder<PostPresenter> {
    public PostStarCountBinder(PostPresenter presenter, TextView starCountView) {
        super(presenter);
        add("starCount", new PropertyListener() {
            @Override
            public void propertyChanged() {
                int likeCount = presenter.getLikeCount();
                // A like count of 0 or less uses star_count with the star count alone. For
                // example, 12 stars with 3 likes instead uses star_count_with_like_count with 12
                // and 3.
                if (likeCount <= 0) {
                    starCountView.setText(starCountView.getResources().getString(R.string.star_count, presenter
                            .getStarCount()));
                } else {
                    starCountView.setText(starCountView.getResources().getString(R.string.star_count_with_like_count,
                            presenter.getStarCount(), likeCount));
                }
            }
        });
    }
}
