/*
 * Shows a song's source text, or hides the view as GONE when the source is null or empty, each
 * time the source property changes.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.SongPresenter;

public class SongSourceBinder extends PresenterBinder<SongPresenter> {
    public SongSourceBinder(SongPresenter presenter, TextView textView) {
        super(presenter);
        initializeAndAdd("source", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (!TextUtils.isEmpty(presenter.getSource())) {
                    textView.setText(presenter.getSource());
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        });
    }
}
