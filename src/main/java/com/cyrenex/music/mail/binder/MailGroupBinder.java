/*
 * Binds one cell of the mail group grid to its PostPresenter. The cell shows the group picture, a
 * subscribed marker that is shown or removed from the layout, and the post text as title. Tapping
 * the cell opens the group's screen with the cell's post. Views are bound first because the
 * listeners and the text binder use the fields.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.PostTextBinder;
import com.cyrenex.music.mail.MailGroupActivity;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.presenter.PostPresenter;

public class MailGroupBinder extends CompositeBinder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subscribed)
    View subscribed;
    @BindView(R.id.image)
    SimpleDraweeView image;

    public MailGroupBinder(PostPresenter postPresenter, View view) {
        ButterKnife.bind(this, view);
        postPresenter.addPropertyChangeListener("picture", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Picture picture = postPresenter.getPicture();
                // A null picture leaves whatever image the view already holds, including one from
                // an earlier row if the view is reused.
                if (picture != null) {
                    image.setImageURI(picture.url);
                }
            }
        });

        postPresenter.addPropertyChangeListener("subscribed", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // GONE removes the marker from the layout entirely when the user is not
                // subscribed.
                subscribed.setVisibility(postPresenter.getSubscribed() ? View.VISIBLE : View.GONE);
            }
        });

        // The root view is passed as the last argument here, whereas the subscribe cell passes the
        // title view itself.
        add(new PostTextBinder(postPresenter, title, 8, view));

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the post at tap time, so a reused cell opens whichever post it shows now.
                MailGroupActivity.start(v.getContext(), postPresenter.getPost());
            }
        }));
    }
}
