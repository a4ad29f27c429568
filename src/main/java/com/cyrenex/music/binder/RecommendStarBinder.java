/*
 * Links a star image to the song presenter nested inside a recommend anchor presenter. The image
 * is chosen only when "starred" property events arrive. Clicks go through ClickBinder, so they
 * work only while the binder is bound.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.AnchorPresenter;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;

/**
 * The star icon follows songPresenter's "starred" state. A click toggles the star for the current
 * user.
 */
class RecommendStarBinder extends CompositeBinder {
    public RecommendStarBinder(final RecommendAnchorPresenter presenter, final ImageView starView) {
        // This listener is registered directly on the nested song presenter, not through add.
        presenter.songsPresenter.songPresenter.addPropertyChangeListener("starred", new PropertyListener() {
            @Override
            public void propertyChanged() {
                boolean starred = presenter.songsPresenter.songPresenter.getStarred();
                starView.setImageResource(starred ? R.drawable.ic_fming_liked : R.drawable.ic_fming_like);
            }
        });

        add(new ClickBinder(starView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no user the click does nothing. Otherwise that user's id is passed to
                // toggleStar.
                if (presenter.userPresenter.getUser() != null) {
                    // This assignment compiles only because RecommendAnchorPresenter is an
                    // AnchorPresenter. It refers to the same object as presenter.
                    AnchorPresenter anchorPresenter = presenter;
                    anchorPresenter.songsPresenter.songPresenter.toggleStar(anchorPresenter.userPresenter.getUser().id);
                }
            }
        }));
    }
}
