/*
 * Shows a message's date and view-count line only under the last message of its time group. The
 * check is made each time the presenter reports a new "messageId", using the list presenter to
 * decide where the group ends.
 */
package com.cyrenex.music.channel.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;
import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.channel.presenter.ChannelMessagePresenter;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;

public class ChannelMessageInfoBinder extends PresenterBinder<ChannelMessagePresenter> {

    public ChannelMessageInfoBinder(final ChannelMessagesPresenter messagesPresenter, final ChannelMessagePresenter presenter, final TextView textView) {
        super(presenter);

        add("messageId", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // A message with an empty or missing id is hidden here even if it would close a
                // group.
                if (!TextUtils.isEmpty(presenter.getMessageId())
                        && messagesPresenter.isLastInTimeGroup(presenter.getMessage())) {
                    CommonUtils.setDateText(textView, presenter.getCreatedTimeMillis(), presenter.getViewCount());
                    textView.setVisibility(View.VISIBLE);
                } else {
                    // GONE, unlike INVISIBLE, also frees the space the line would take.
                    textView.setVisibility(View.GONE);
                }
            }
        });
    }
}
