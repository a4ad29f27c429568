/*
 * Copies the presenter's desc value into a text view each time the desc property fires; the
 * listener is registered on the presenter directly in the constructor.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.AudioStaticPresenter;

public class AudioStaticDescBinder extends CompositeBinder {

    public AudioStaticDescBinder(final AudioStaticPresenter presenter, final TextView view) {

        presenter.addPropertyChangeListener("desc", new PropertyListener() {
            @Override
            public void propertyChanged() {
                view.setText(presenter.getDesc());
            }
        });

    }
}
