/*
 * Writes a message's creation time, formatted as a clock time by TimeFormatter, into a text view
 * whenever the presenter reports a new "createdTimeMillis".
 */
package com.cyrenex.music.channel.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.music.channel.presenter.ChannelMessagePresenter;

public class ChannelMessageTimeBinder extends PresenterBinder<ChannelMessagePresenter> {

    public ChannelMessageTimeBinder(final ChannelMessagePresenter presenter, final TextView textView) {
        super(presenter);

        add("createdTimeMillis", new PropertyListener() {
            @Override
            public void propertyChanged() {
                textView.setText(TimeFormatter.formatClock(presenter.getCreatedTimeMillis()));
            }
        });
    }
}
