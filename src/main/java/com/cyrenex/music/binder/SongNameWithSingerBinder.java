/*
 * Shows song name and singer together through song_name_with_singer each time the name property
 * fires; the singer is read in that same call.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.SongPresenter;

public class SongNameWithSingerBinder extends PresenterBinder<SongPresenter> {
    public SongNameWithSingerBinder(SongPresenter presenter, TextView textView) {
        super(presenter);
        add("name", new PropertyListener() {
            @Override
            public void propertyChanged() {
                textView.setText(textView.getResources().getString(R.string.song_name_with_singer, presenter.getName(), presenter.getSinger()));
            }
        });
    }
}
