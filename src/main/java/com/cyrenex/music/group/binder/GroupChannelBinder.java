/*
 * Binds one channel row: ButterKnife fills the icon, title and desc fields from the row view, a
 * tap on the row opens that channel's message screen, and a ChannelPresenterBinder keeps the three
 * fields in step with the presenter's properties.
 */
package com.cyrenex.music.group.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.group.GroupChannelMessagesActivity;
import com.cyrenex.music.group.presenter.GroupChannelPresenter;

public class GroupChannelBinder extends CompositeBinder {
    @BindView(R.id.icon)
    SimpleDraweeView icon;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.desc)
    TextView desc;

    public GroupChannelBinder(final View view, final GroupChannelPresenter presenter) {
        ButterKnife.bind(this, view);
        add(new ClickBinder(view, new android.view.View.OnClickListener() {
            public void onClick(View v) {

                // The channel is read at tap time, so a row whose presenter has no channel yet
                // ignores taps instead of starting the screen with null.
                if (presenter.getChannel() != null) {
                    GroupChannelMessagesActivity.start(view.getContext(), presenter.getChannel());
                }
            }
        }));
        add(new ChannelPresenterBinder(this, presenter));
    }
}
