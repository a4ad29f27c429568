/*
 * Base adapter for chat message rows, split into a shared frame and a content area that each
 * subclass supplies. createView inflates the own-message or other-message frame, inflates the
 * subclass content layout into the bubble and caches the views in a ViewHolder tag. createBinder
 * reads that tag and stacks binders for send status (own messages only), the time and date labels,
 * the avatar with a profile click, the name and the subclass content. Each row gets a new
 * GroupMessagePresenter, and createBinder expects the item list to be a
 * GroupChannelMessagesPresenter.
 */
package com.cyrenex.music.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.UserNameBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.group.binder.GroupMessageStatusBinder;
import com.cyrenex.music.group.presenter.GroupChannelMessagesPresenter;
import com.cyrenex.music.group.presenter.GroupMessagePresenter;
import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.profile.ProfileActivity;

public abstract class MessageAdapter extends ItemAdapter<ChatMessage> {
    /**
     * Picks the own-message layout and decides whether send-status views are looked up and bound;
     * it is fixed for each adapter instance.
     */
    private boolean self;

    protected class ViewHolder {
        public RelativeLayout bubble;
        public SimpleDraweeView avatar;
        public TextView nameText;
        public TextView dateText;
        public TextView timeText;
        public View contentContainer;
        public View sendStatus;
    }

    /**
     * Subclasses bind the content view here; the returned binder is added last to the row's
     * composite.
     */
    public abstract Bindable createContentBinder(ViewHolder viewHolder, GroupChannelMessagesPresenter groupChannelMessagesPresenter, GroupMessagePresenter groupMessagePresenter);

    public abstract int getContentLayoutId();

    public MessageAdapter(boolean self) {
        this.self = self;
    }

    @Override // com.cyrenex.common.adapter.ItemAdapter
    public Bindable createBinder(int i, View view, ObservableItemList<ChatMessage> observableItemList, DataUpdatable<ChatMessage> dataUpdatable) {
        final GroupMessagePresenter groupMessagePresenter = (GroupMessagePresenter) dataUpdatable;
        // These casts assume the row's presenter came from createPresenter and the list is a
        // GroupChannelMessagesPresenter; the tag cast needs a view made by createView.
        GroupChannelMessagesPresenter groupChannelMessagesPresenter = (GroupChannelMessagesPresenter) observableItemList;
        final ViewHolder viewHolder = (ViewHolder) view.getTag();
        CompositeBinder compositeBinder = new CompositeBinder();
        // sendStatus is only filled in createView when self is true, so this binder must stay
        // under the same check.
        if (this.self) {
            compositeBinder.add(new GroupMessageStatusBinder(groupMessagePresenter, groupChannelMessagesPresenter, viewHolder.sendStatus));
        }
        compositeBinder.add(new MessageBinder(this, groupMessagePresenter, groupChannelMessagesPresenter, viewHolder));
        compositeBinder.add(new AvatarBinder(groupMessagePresenter.userPresenter, viewHolder.avatar, false, false));
        compositeBinder.add(new ClickBinder(viewHolder.avatar, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before the user is known do nothing.
                if (groupMessagePresenter.userPresenter.getUser() != null) {
                    ProfileActivity.start(view.getContext(), groupMessagePresenter.userPresenter.getUser());
                }
            }
        }));
        compositeBinder.add(new UserNameBinder(groupMessagePresenter.userPresenter, viewHolder.nameText));
        compositeBinder.add(createContentBinder(viewHolder, groupChannelMessagesPresenter, groupMessagePresenter));
        return compositeBinder;
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.self ? R.layout.item_group_message_self : R.layout.item_group_message, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.bubble = (RelativeLayout) inflate.findViewById(R.id.message);
        viewHolder.avatar = (SimpleDraweeView) inflate.findViewById(R.id.avatar);
        viewHolder.nameText = (TextView) inflate.findViewById(R.id.name);
        viewHolder.dateText = (TextView) inflate.findViewById(R.id.date);
        viewHolder.timeText = (TextView) inflate.findViewById(R.id.time);
        // Attaching to the bubble makes the content its child; reading child 0 next relies on the
        // bubble holding no other children before this inflate.
        LayoutInflater.from(viewGroup.getContext()).inflate(getContentLayoutId(), viewHolder.bubble, true);
        viewHolder.contentContainer = viewHolder.bubble.getChildAt(0);
        if (this.self) {
            viewHolder.sendStatus = inflate.findViewById(R.id.sendStatus);
        }
        // createBinder reads this tag back to reach the cached views.
        inflate.setTag(viewHolder);
        return inflate;
    }

    @Override // com.cyrenex.common.adapter.ItemAdapter
    public DataUpdatable<ChatMessage> createPresenter(@Nullable ObservableItemList<ChatMessage> observableItemList) {
        return new GroupMessagePresenter();
    }
}
