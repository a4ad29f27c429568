/*
 * Builds one roam anchor group from four binders. The avatar and sex background binders follow the
 * presenter's userPresenter, a presenter binder reacts to owner and message changes, and a click
 * binder handles avatar taps. A single listener serves both "owner" and "newMessage", so container
 * visibility and message text are always recomputed together, whichever property fired.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.presenter.RoamAnchorMessagesPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.roam.binder.SexBackgroundBinder;

/**
 * One anchor group of the roam screen: the owner's avatar and sex background, and the owner's
 * latest hi or text message. The group is hidden while there is no owner.
 */
public class RoamInfoBinder extends CompositeBinder {

    public RoamInfoBinder(final RelativeLayout container, final RoamAnchorMessagesPresenter presenter, final SimpleDraweeView avatarView,
                          final TextView textMessage, View sexContainer) {
        add(new AvatarBinder(presenter.userPresenter, avatarView, false, true));
        add(new SexBackgroundBinder(presenter.userPresenter, sexContainer));
        PresenterBinder<RoamAnchorMessagesPresenter> messagesBinder = new PresenterBinder<>(presenter);
        PropertyListener messageListener = new PropertyListener() {
            @Override
            public void propertyChanged() {
                // INVISIBLE, not GONE, keeps the group's space in the layout while there is no
                // owner, so the surrounding views do not shift.
                container.setVisibility(presenter.getOwner() == null ? View.INVISIBLE : View.VISIBLE);
                RoamMessage message = presenter.getNewMessage();
                // A null message or null text hides the view. An empty string still counts as text
                // and leaves the view visible but blank.
                if (message == null || message.text == null) {
                    textMessage.setVisibility(View.GONE);
                } else {
                    textMessage.setText(message.text);
                    textMessage.setVisibility(View.VISIBLE);
                }
            }
        };
        // The shared listener is registered on "owner" with initializeAndAdd and on "newMessage"
        // with add. Both paths run the same recomputation.
        messagesBinder.initializeAndAdd("owner", messageListener);
        messagesBinder.add("newMessage", messageListener);
        add(messagesBinder);
        add(new ClickBinder(avatarView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar taps do nothing until there is an owner.
                if (presenter.getOwner() != null) {
                    // The owner is read again at tap time, so the profile that opens belongs to
                    // the current owner, not to the owner at bind time.
                    ProfileActivity.start(v.getContext(), presenter.getOwner());
                }
            }
        }));
    }
}
