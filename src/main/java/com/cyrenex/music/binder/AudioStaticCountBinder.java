/*
 * Shows the audio count from an AudioStaticPresenter. Whenever its count property changes, a
 * positive count is formatted into the text view and the container is shown; otherwise the
 * container is hidden.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.AudioStaticPresenter;

public class AudioStaticCountBinder extends CompositeBinder {
    public AudioStaticCountBinder(final AudioStaticPresenter presenter, final View container, final TextView textView) {
        presenter.addPropertyChangeListener("count",new PropertyListener() {
            @Override
            public void propertyChanged() {
                int count = presenter.getCount();

                // A zero or negative count hides the whole container and leaves the previous text
                // in place.
                if (count > 0) {

                    textView.setText(textView.getContext().getString(R.string.count_audio_music,count));

                    container.setVisibility(View.VISIBLE);
                } else {

                    container.setVisibility(View.GONE);
                }
            }
        });

    }
}
