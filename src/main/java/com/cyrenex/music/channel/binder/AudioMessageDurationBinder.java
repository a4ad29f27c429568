/*
 * Shows an audio message's length as zero-padded minutes and seconds, refreshing the text each
 * time the presenter reports a new "durationInSecond" value.
 */
package com.cyrenex.music.channel.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.record.presenter.AudioPresenter;

public class AudioMessageDurationBinder extends CompositeBinder {

    public AudioMessageDurationBinder(TextView durationView, AudioPresenter presenter) {
        presenter.addPropertyChangeListener("durationInSecond", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // For 125 seconds this gives "02" and "05"; "%02d" sets only a minimum width, so
                // 6000 seconds gives "100" minutes rather than being cut.
                long seconds = presenter.getDurationInSecond();
                durationView.setText(durationView.getResources().getString(R.string.audio_mail_duration,
                        String.format("%02d", seconds / 60), String.format("%02d", seconds % 60)));
            }
        });
    }
}
