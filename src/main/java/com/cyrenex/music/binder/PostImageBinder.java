/*
 * Keeps a post's picture block in step with the presenter's picture list, and turns a tap on the
 * image into a follow followed by a full-window gallery. The container is hidden when the list is
 * empty. Otherwise the presenter's picture is loaded into the image and a marker shows when there
 * are several pictures. The click handler is a child binder, so it is bound and unbound together
 * with this composite.
 */
package com.cyrenex.music.binder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.widget.PicturesEnlargeView;

import java.util.List;

public class PostImageBinder extends CompositeBinder {

    @BindView(R.id.image)
    SimpleDraweeView image;

    @BindView(R.id.multi)
    ImageView multiIcon;

    public PostImageBinder(final View view, final PostPresenter presenter) {
        ButterKnife.bind(this, view);
        // This runs on every "pictures" change and toggles the whole container, not only the
        // image, so a list that CommonUtils.isEmpty reports as empty hides the entire block.
        presenter.addPropertyChangeListener("pictures", new PropertyListener() {
            @Override
            public void propertyChanged() {
                List<Picture> pictures = presenter.getPictures();
                if (CommonUtils.isEmpty(pictures)) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    // Two or more pictures show the multi icon and exactly one hides it: a size of
                    // 3 gives VISIBLE and a size of 1 gives GONE.
                    multiIcon.setVisibility(pictures.size() > 1 ? View.VISIBLE : View.GONE);
                    CommonUtils.loadPictureFit(image, presenter.getPicture(), 0.6f);
                }
            }
        });
        add(new ClickBinder(image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap follows the post first if not already followed, then opens the gallery.
                if(!presenter.getFollowed()) {
                    presenter.followPost();
                }
                // The gallery is attached to the window's decor view, which requires the image's
                // context to be an Activity; any other context type makes this cast throw
                // ClassCastException.
                final ViewGroup decorView = (ViewGroup) ((Activity)image.getContext()).getWindow().getDecorView();
                if(!CommonUtils.isEmpty(presenter.getPictures())) {
                    // The gallery starts at index 0 and is enlarged from the tapped image view.
                    new PicturesEnlargeView(decorView.getContext(), decorView, presenter.getPictures(), 0).enlarge(image);
                }
            }
        }));
    }
}
