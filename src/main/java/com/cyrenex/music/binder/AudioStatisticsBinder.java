/*
 * Binds one audio statistics row. Child binders fill the count and time text, and a tap on the
 * whole row starts playback through the floating play service. A listener on the row presenter's
 * "time" property recolors the count and divider line depending on whether the entry has expired.
 */
package com.cyrenex.music.binder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.event.AudioPlayRequest;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.presenter.AudioStaticPresenter;
import com.cyrenex.music.presenter.AudioStaticsPresenter;
import com.cyrenex.music.service.MusicAudioFloatingPlayService;

public class AudioStatisticsBinder extends CompositeBinder {
    public AudioStatisticsBinder(View view, final AudioStaticsPresenter presenter, final AudioStaticPresenter audioStaticPresenter) {
        // Must run first, because it fills mCount, mTime and line; the child binders and the
        // listener below read these fields, which are null before it runs.
        ButterKnife.bind(this, view);
        add(new AudioStaticCountBinder(audioStaticPresenter, view, mCount));
        add(new AudioTimeBinder(audioStaticPresenter, mTime));
        add(new ClickBinder(view, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The request combines the personal song feed type, the user item id from the list
                // presenter and the request parameters of this row's presenter.
                MusicAudioFloatingPlayService.getInstance().play(new AudioPlayRequest(AudioFeedType.PersonalSongAudio.value, presenter.getUser().getItemId(), audioStaticPresenter.getRequestParam()));
            }
        }));
        audioStaticPresenter.addPropertyChangeListener("time", new PropertyListener() {
            @Override
            public final void propertyChanged() {
                // An expired entry gets a muted count color and a gray line; otherwise the count
                // and line switch to accent colors.
                if (audioStaticPresenter.getExpired()) {
                    mCount.setTextColor(Color.parseColor("#5cfff5ff"));
                    line.setBackgroundResource(R.color.tc_desc_gray);
                } else {
                    mCount.setTextColor(Color.parseColor("#ff6791"));
                    line.setBackgroundColor(Color.parseColor("#38F5A623"));
                }
            }
        });
    }

    @BindView(R.id.audio_count)
    TextView mCount;

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.line)
    View line;
}
