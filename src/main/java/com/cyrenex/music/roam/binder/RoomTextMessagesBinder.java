/*
 * Binds the roam text area for one user. This covers a guide and placeholder driven by
 * RoomTextUserBinder, the avatar image with a sex-based background on the guide view, and the
 * newest text message. Tapping the avatar opens the user's profile, and tapping the message opens
 * TextWithSongPreviewActivity with the full latest message list. Child binders are added to this
 * composite, while the message listener is registered directly on presenter.latestMessage.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.CommonUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.preview.TextWithSongPreviewActivity;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.roam.presenter.RoomTextMessagesPresenter;

/** @noinspection UnusedDeclaration*/
public class RoomTextMessagesBinder extends CompositeBinder {
    public RoomTextMessagesBinder(final View placeholderView, final RoomTextMessagesPresenter presenter, final UserPresenter userPresenter,
                                  final SimpleDraweeView avatarView, final ViewGroup messageContainer, final TextView messageText,
                                  final View guideView) {
        // The same userPresenter is passed twice: once as RoomTextUserBinder's base presenter and
        // once as the presenter its guide listener reads.
        add(new RoomTextUserBinder(this, userPresenter, userPresenter, guideView, placeholderView));
        ClickBinder avatarClick = new ClickBinder(avatarView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no user loaded, the avatar tap does nothing.
                if (userPresenter.getUser() != null) {
                    ProfileActivity.start(v.getContext(), userPresenter.getUser());
                }
            }
        });
        add(avatarClick);
        UserAvatarBinder userAvatarBinder = new UserAvatarBinder(userPresenter, avatarView);
        add(userAvatarBinder);
        // SexBackgroundBinder paints guideView, not the avatar, with the male or female
        // background.
        SexBackgroundBinder sexBackgroundBinder = new SexBackgroundBinder(userPresenter, guideView);
        add(sexBackgroundBinder);
        presenter.latestMessage.initializeAndAddPropertyChangeListener("message", new PropertyListener() {
            @Override
            public void propertyChanged() {
                RoamMessage message = presenter.latestMessage.getMessage();
                if (message == null) {
                    messageContainer.setVisibility(View.GONE);
                    return;
                }
                messageContainer.setVisibility(View.VISIBLE);
                messageText.setText(message.text);
                // The more icon, with 16 dp of padding, appears only when getLatestMessages has
                // entries. Otherwise the drawables are cleared, so an icon set for an earlier
                // message does not stay.
                if (!presenter.getLatestMessages().isEmpty()) {
                    int width = CommonUtils.dpToPx(Application.getInstance(), 16.0F);
                    messageText.setCompoundDrawablePadding(width);
                    messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_roam_more, 0);
                } else {
                    messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        });
        ClickBinder messageClick = new ClickBinder(messageContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview receives the whole latest message list and the current user; the
                // last argument is null.
                TextWithSongPreviewActivity.start(messageText.getContext(), presenter.getLatestMessages(), userPresenter.getUser(), null);
            }
        });
        add(messageClick);
    }
}
