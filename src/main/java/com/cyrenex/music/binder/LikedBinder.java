/*
 * Drives a post's like icon. A throttled click likes the post once and plays an animation. The
 * "liked" property then hides the icon for the user's own post, or shows the liked or unliked
 * image.
 */
package com.cyrenex.music.binder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.PostPresenter;

public class LikedBinder extends CompositeBinder {
    ImageView likeIcon;

    public LikedBinder(final PostPresenter presenter, final ImageView likeIcon) {
        this.likeIcon = likeIcon;
        add(new ClickBinder(likeIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A post that is already liked ignores the click, so like() is not called twice.
                if (presenter.getLiked()) {
                    return;
                }
                // View.post puts the animation in the view's message queue, so it runs after this
                // handler, and like(), have returned.
                likeIcon.post(likedAnimation);
                presenter.like();
            }
        }));

        presenter.addPropertyChangeListener("liked", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Own posts use INVISIBLE, which keeps the icon's layout space, and also disable
                // the icon.
                if (presenter.getIsMinePost()) {
                    likeIcon.setVisibility(View.INVISIBLE);
                    likeIcon.setEnabled(false);
                } else {
                    likeIcon.setVisibility(View.VISIBLE);
                    boolean liked = presenter.getLiked();
                    likeIcon.setImageResource(liked ? R.drawable.ic_post_liked : R.drawable.ic_post_like);
                    likeIcon.setEnabled(true);
                }
            }
        });
    }

    /**
     * A field initializer, which Java runs before the constructor body, so it is set before the
     * click handler exists. The cast needs animate_signal_liked to be an AnimationDrawable.
     */
    private Runnable likedAnimation = new Runnable() {
        @Override
        public void run() {
            likeIcon.setImageResource(R.drawable.animate_signal_liked);
            AnimationDrawable animationDrawable = (AnimationDrawable) likeIcon.getDrawable();
            animationDrawable.start();
        }
    };
}
