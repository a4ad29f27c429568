/*
 * Message adapter for text messages: item_text_message is the bubble content, and its binder
 * copies the presenter's text into that view whenever the text property changes.
 */
package com.cyrenex.music.group.adapter;

import android.widget.TextView;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.group.presenter.GroupChannelMessagesPresenter;
import com.cyrenex.music.group.presenter.GroupMessagePresenter;

public class TextMessageAdapter extends MessageAdapter {
    @Override
    public int getContentLayoutId() {
        return R.layout.item_text_message;
    }

    public TextMessageAdapter(boolean self) {
        super(self);
    }

    @Override
    public Bindable createContentBinder(final MessageAdapter.ViewHolder viewHolder, GroupChannelMessagesPresenter groupChannelMessagesPresenter, final GroupMessagePresenter groupMessagePresenter) {
        // A plain PresenterBinder on the message presenter is enough, since only one property is
        // bound.
        PresenterBinder presenterBinder = new PresenterBinder<>(groupMessagePresenter);
        // The listener casts contentContainer to TextView, so the content layout's root must be a
        // TextView.
        presenterBinder.add("text", new PropertyListener() {
            @Override
            public void propertyChanged() {
                ((TextView) viewHolder.contentContainer).setText(groupMessagePresenter.getText());
            }
        });
        return presenterBinder;
    }
}
