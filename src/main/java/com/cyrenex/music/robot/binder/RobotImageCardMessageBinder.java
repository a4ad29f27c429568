/*
 * Adds an image card to the shared robot message row: a preview of one picture, a marker when
 * there are several, and a tap that opens every picture enlarged over the activity window. The
 * row's visibility follows the presenter's "pictures" property, and the base constructor has
 * already bound the text, avatar and action tags.
 */
package com.cyrenex.music.robot.binder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import app.util.CommonUtils;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;
import com.cyrenex.music.widget.PicturesEnlargeView;

import java.util.List;

public class RobotImageCardMessageBinder extends RobotMessageBinder {

    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.multi)
    ImageView multiIcon;
    @BindView(R.id.image_action)
    ImageView imageAction;

    /**
     * view is final because the pictures listener hides or shows the whole row through it.
     */
    public RobotImageCardMessageBinder(RobotChatPresenter presenter, final RobotMessagePresenter messagePresenter, final View view) {
        super(presenter, messagePresenter, view);
        ButterKnife.bind(this, view);

        // Registered directly on the presenter, not through add(); it runs on each change of the
        // pictures list.
        messagePresenter.addPropertyChangeListener("pictures", new PropertyListener() {
            @Override
            public void propertyChanged() {
                List pictures = messagePresenter.getPictures();
                // When CommonUtils.isEmpty is true for the picture list, the whole item view is hidden rather
                // than left as an empty card.
                if (CommonUtils.isEmpty(pictures)) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    // Example: three pictures show the multi marker, and one picture hides it.
                    multiIcon.setVisibility(pictures.size() > 1 ? View.VISIBLE : View.GONE);
                    ((CommonUtils) null).loadPictureFit(image, messagePresenter.getPicture(), 0.6f);
                }
            }
        });

        add(new ClickBinder(image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image's context is cast to Activity, so this card must sit in a view whose
                // context is the Activity itself; any other context type throws
                // ClassCastException.
                ViewGroup container = (ViewGroup) ((Activity) image.getContext()).getWindow().getDecorView();
                // Nothing opens when CommonUtils.isEmpty is true for the current pictures.
                if (!CommonUtils.isEmpty(messagePresenter.getPictures())) {
                    // The enlarged view receives the full list, starting at index 0, and the
                    // preview image is passed to enlarge as its source view.
                    PicturesEnlargeView enlargeView = new PicturesEnlargeView(container.getContext(),
                            container, messagePresenter.getPictures(), 0);
                    enlargeView.enlarge(image);
                }
            }
        }));

        add(new ClickBinder(imageAction, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }));
    }
}
