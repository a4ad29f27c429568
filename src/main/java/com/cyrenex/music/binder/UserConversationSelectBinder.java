/*
 * Binds a selectable user row that shows a name, an avatar and an optional description, and posts
 * an FMRoomShareEvent with the user when tapped. The description text comes from the parent
 * UsersPresenter, while its visibility depends on this row's index from the UserPresenter.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.event.FMRoomShareEvent;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.users.presenter.UsersPresenter;

import org.greenrobot.eventbus.EventBus;

public class UserConversationSelectBinder extends CompositeBinder {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.desc)
    TextView mDesc;

    public UserConversationSelectBinder(final UsersPresenter usersPresenter, final UserPresenter presenter, View view) {
        ButterKnife.bind(this, view);

        add(new UserNameBinder(presenter, name));
        add(new AvatarBinder(presenter, avatar, false, false));

        presenter.addPropertyChangeListener("index", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The description shows only on the row at index 0, and only when mDesc is
                // non-empty; index 2 hides it even when text exists. The text is read from
                // usersPresenter when "index" changes, not when mDesc changes.
                mDesc.setVisibility(presenter.getIndex() == 0 && !TextUtils.isEmpty(usersPresenter.mDesc) ? View.VISIBLE : View.GONE);
                mDesc.setText(usersPresenter.mDesc);
            }
        });

        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with no user yet ignores taps instead of posting an event with null.
                if (presenter.getUser() != null) {
                    EventBus.getDefault().post(new FMRoomShareEvent(presenter.getUser()));
                }
            }
        }));
    }
}
