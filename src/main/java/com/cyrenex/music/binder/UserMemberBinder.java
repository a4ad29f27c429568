/*
 * Binds a member tile: the avatar goes through AvatarBinder, the presenter's duration text goes
 * into the time view, and a tap opens the user's profile. Tap handling runs through a ClickBinder
 * added to this composite, and the captured view supplies the context for starting the profile
 * screen.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.ProfileActivity;

public class UserMemberBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.time)
    TextView time;

    public UserMemberBinder(final UserPresenter presenter, final View view) {
        ButterKnife.bind(this, view);

        add(new AvatarBinder(presenter, avatar, false, false));

        presenter.addPropertyChangeListener("duration", new PropertyListener() {
            @Override
            public void propertyChanged() {
                time.setText(presenter.getDuration());
            }
        });

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no user loaded, the tap does nothing.
                if (presenter.getUser() != null) {
                    ProfileActivity.start(view.getContext(), presenter.getUser());
                }
            }
        }));
    }
}
