/*
 * Binds one selectable cell of the group subscription grid. Each tap does two things: it flips the
 * cell's own subscribed flag, which drives the marker's selected state, and it toggles the group's
 * id in the selection set shared through the screen presenter. Submitting that set is handled by
 * the screen binder. The display and the pending selection only agree when both start in step,
 * since each tap changes both together.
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
import com.cyrenex.music.mail.presenter.MailGroupsSubscribePresenter;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.presenter.PostPresenter;

public class MailGroupSubscribeBinder extends CompositeBinder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subscribed)
    View subscribed;
    @BindView(R.id.image)
    SimpleDraweeView image;

    public MailGroupSubscribeBinder(MailGroupsSubscribePresenter subscribePresenter, PostPresenter postPresenter, View view) {
        ButterKnife.bind(this, view);
        postPresenter.addPropertyChangeListener("picture", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Picture picture = postPresenter.getPicture();
                if (picture != null) {
                    image.setImageURI(picture.url);
                }
            }
        });

        postPresenter.addPropertyChangeListener("subscribed", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Selected state rather than visibility: the marker stays visible and only its
                // selected look follows the flag.
                subscribed.setSelected(postPresenter.getSubscribed());
            }
        });

        // Unlike the plain group cell, the title view is passed in both view positions.
        add(new PostTextBinder(postPresenter, title, 8, title));
        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes only the local flag. Nothing is sent until the screen's finish button
                // submits the selection.
                postPresenter.flipSubscribedLocally();
                // Toggle this group's id in the pending selection
                String id = postPresenter.getId();
                // Toggle example: tapping group "g1" when it is absent adds it. A second tap finds
                // it and removes it, so an even number of taps leaves the set as it was.
                if (subscribePresenter.selectedGroups.contains(id)) {
                    subscribePresenter.selectedGroups.remove(id);
                } else {
                    subscribePresenter.selectedGroups.add(id);
                }
            }
        }));
    }
}
