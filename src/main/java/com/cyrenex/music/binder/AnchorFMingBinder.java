/*
 * Extends the recommended-anchor card for a screen hosted in AnchorFMingFragment. The outer view
 * is a SwipeBackLayout whose first child holds the card content. A toolbar is bound to the
 * fragment, and the song cover follows the anchor user's star picture.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.roam.fragment.AnchorFMingFragment;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.widget.SwipeBackLayout;

public class AnchorFMingBinder extends RecommendAnchorBinder {

    @BindView(R.id.song_cover)
    SimpleDraweeView mSongCover;
    @BindView(R.id.toolbar)
    WToolbar mToolbar;

    public AnchorFMingBinder(final AnchorFMingFragment fMingFragment, final RecommendAnchorPresenter presenter, View view, MusicServiceManager musicServiceManager, UserService userService) {
        // The superclass binds against the first child, so the outer view must be a ViewGroup
        // whose child 0 holds the card layout; the cast below further requires it to be a
        // SwipeBackLayout.
        super(presenter, ((ViewGroup) view).getChildAt(0), musicServiceManager, userService);

        SwipeBackLayout swipeBackLayout = (SwipeBackLayout) view;
        // Swipe-back dragging is limited to the top edge.
        swipeBackLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP);
        swipeBackLayout.setDragDirectMode(SwipeBackLayout.DragDirectMode.EDGE);

        add(new ToolbarBinder(fMingFragment, mToolbar));

        presenter.userPresenter.addPropertyChangeListener("starPicture", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Picture picture = presenter.userPresenter.getStarPicture();
                // Without a star picture, the cover falls back to the bundled bg_anchor drawable.
                if (picture == null) {
                    mSongCover.setImageResource(R.drawable.bg_anchor);
                } else {
                    mSongCover.setImageURI(picture.url);
                }
            }
        });
    }
}
