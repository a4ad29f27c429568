/*
 * Decides, each time the message property changes, whether a row shows its time and date labels,
 * by comparing the message at the presenter's index with its neighbours in the channel list.
 */
package com.cyrenex.music.group.adapter;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.music.R;
import com.cyrenex.music.group.presenter.GroupChannelMessagesPresenter;
import com.tencent.qcloud.timchat.utils.TimeUtil;

class MessageTimeListener implements PropertyListener {
    final MessageBinder binder;

    MessageTimeListener(MessageBinder messageBinder) {
        this.binder = messageBinder;
    }

    @Override
    public void propertyChanged() {
        int index = this.binder.presenter.getIndex();
        GroupChannelMessagesPresenter groupChannelMessagesPresenter = this.binder.channelPresenter;
        // the date header goes on the first message of each day
        boolean showDate = index >= 0 && index < groupChannelMessagesPresenter.size()
                && (index == 0 || !TimeFormatter.isSameDay(groupChannelMessagesPresenter.get(index).createdTimeMillis, groupChannelMessagesPresenter.get(index - 1).createdTimeMillis));
        // Unlike showDate, which needs an index in range, showTime is true for an out-of-range
        // index and for the last message; otherwise it depends on the gap to the next message.
        // With size 5, index 4 always shows the time, while index 2 shows it only if
        // isTimeGapLarge holds for item 3.
        boolean showTime = index < 0 || index >= this.binder.channelPresenter.size() + -1 || this.binder.presenter.isTimeGapLarge(this.binder.channelPresenter.get(index + 1));
        if (showTime) {
            this.binder.viewHolder.timeText.setVisibility(View.VISIBLE);
            // getTimeStamp is divided by 1000 for TimeUtil, while shortDateLabel below takes the
            // undivided value.
            this.binder.viewHolder.timeText.setText(TimeUtil.getGroupTimeStr(this.binder.presenter.getTimeStamp() / 1000));
        } else {
            this.binder.viewHolder.timeText.setVisibility(View.GONE);
        }
        if (showDate) {
            TextView textView = this.binder.viewHolder.dateText;
            Pair<String, String> shortDateLabel = TimeFormatter.shortDateLabel(this.binder.presenter.getTimeStamp());
            // A null first part sets the second part alone; otherwise both parts fill the
            // month_with_day string.
            if (shortDateLabel.first == null) {
                textView.setText((CharSequence) shortDateLabel.second);
            } else {
                textView.setText(textView.getResources().getString(R.string.month_with_day, shortDateLabel.first, shortDateLabel.second));
            }
            this.binder.viewHolder.dateText.setVisibility(View.VISIBLE);
            return;
        }
        this.binder.viewHolder.dateText.setVisibility(View.GONE);
    }
}
