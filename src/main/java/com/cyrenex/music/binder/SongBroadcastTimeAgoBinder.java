/*
 * Shows either how long ago a song's broadcast began or a now-playing badge in a text view. The
 * view is refreshed whenever the presenter's broadcastStartTimeMillis property fires, and the
 * broadcasting and listening flags are read at that moment.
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

public class SongBroadcastTimeAgoBinder extends PresenterBinder<SongPresenter> {

    public SongBroadcastTimeAgoBinder(final SongPresenter presenter, final TextView textView) {
        super(presenter);
        add("broadcastStartTimeMillis", new PropertyListener() {

            @Override
            public void propertyChanged() {
                // A zero start time is treated like not broadcasting and hides the view.
                if (presenter.getIsBroadCasting()
                        && presenter.getBroadcastStartTimeMillis() != 0) {
                    textView.setVisibility(View.VISIBLE);
                    // Listening swaps in black text, the playing-now string and a badge
                    // background.
                    if (presenter.getIsListening()) {
                        textView.setTextColor(Color.BLACK);
                        textView.setText(R.string.playing_now);
                        textView.setBackgroundResource(R.drawable.sp_song_listening);
                    } else {
                        // The badge background is cleared here so it does not carry over from an
                        // earlier listening state.
                        textView.setBackground(null);
                        textView.setTextColor(
                                textView.getResources().getColor(R.color.tc_desc_gray));
                        CharSequence timeAgo = TimeFormatter
                                .briefTimeAgo(presenter.getBroadcastStartTimeMillis());
                        textView.setText(timeAgo);
                    }
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        });
    }
}
