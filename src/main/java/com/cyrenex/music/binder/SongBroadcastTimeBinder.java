/*
 * Sets a song's broadcast label from its SongPresenter each time "broadcastStartTimeMillis"
 * changes. The label is hidden when not broadcasting, and shows a highlighted "playing now" when
 * the user is listening. Otherwise it shows a gray relative time, but only for one value.
 */
package com.cyrenex.music.binder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.SongPresenter;

public class SongBroadcastTimeBinder extends PresenterBinder<SongPresenter> {

    public SongBroadcastTimeBinder(final SongPresenter presenter, final TextView textView) {
        super(presenter);
        // Only changes reported for this key re-run the listener, even though it also reads the
        // broadcasting and listening flags.
        add("broadcastStartTimeMillis", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // A start time of 0 is treated the same as no broadcast.
                if (!presenter.getIsBroadCasting() || presenter.getBroadcastStartTimeMillis() == 0) {
                    textView.setVisibility(View.GONE);
                } else {
                    if (presenter.getIsListening()) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setTextColor(Color.BLACK);
                        textView.setText(R.string.playing_now);
                        textView.setBackgroundResource(R.drawable.sp_song_listening);
                    } else {
                        // Clears the listening background so the gray text is shown without it.
                        textView.setBackground(null);
                        textView.setTextColor(textView.getResources().getColor(R.color.tc_desc_gray));
                        CharSequence text = TimeFormatter.briefTimeAgo(presenter
                                .getBroadcastStartTimeMillis());
                        // The time is shown only when briefTimeAgo returns exactly this literal;
                        // any other result hides the label.
                        if (!text.equals("刚刚")) {
                            textView.setVisibility(View.GONE);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(text);
                        }
                    }
                }
            }
        });
    }

}
