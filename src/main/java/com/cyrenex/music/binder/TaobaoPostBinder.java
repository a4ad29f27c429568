/*
 * Binds a post item: the image comes from the presenter's picture, a tap opens the post's link, a
 * long press copies its text, and a remove button deletes it. Views are injected first; listeners
 * and child binders are then registered on this composite. Deletion takes two steps: the remove
 * click asks the presenter to delete, and a later "deleteSuccess" change broadcasts a
 * PostDeletedEvent on the EventBus.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.event.PostDeletedEvent;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

import org.greenrobot.eventbus.EventBus;

public class TaobaoPostBinder extends CompositeBinder {
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.remove)
    ImageView remove;

    public TaobaoPostBinder(final PostPresenter presenter, final View view) {
        // Must run first, because the listeners below and the remove ClickBinder use the injected
        // image and remove fields.
        ButterKnife.bind(this, view);

        presenter.addPropertyChangeListener("picture", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // A null picture keeps whatever image the view already shows.
                if (presenter.getPicture() != null) {
                    image.setImageURI(presenter.getPicture().url);
                }
            }
        });

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Post post = presenter.getPost();
                // A null post makes the tap do nothing. Otherwise a subCategory of 1 is passed to
                // openTaobaoLink as true, and any other value as false.
                if (post != null) {
                    CommonUtils.openTaobaoLink(Application.getInstance(), post.url, post.subCategory == 1);
                }
            }
        }));

        add(new CopyLongClickBinder(this, view, presenter));

        add(new ClickBinder(remove, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.removePost();
            }
        }));

        presenter.addPropertyChangeListener("deleteSuccess", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Only a true value posts the event; false broadcasts nothing.
                if (presenter.getDeleteSuccess()) {
                    EventBus.getDefault().post(new PostDeletedEvent(presenter.getPost()));
                }
            }
        });
    }
}
