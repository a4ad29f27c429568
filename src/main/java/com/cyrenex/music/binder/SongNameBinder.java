/*
 * Copies the song presenter's name into a TextView each time the "name" property fires. It is
 * registered through PresenterBinder's keyed add.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.SongPresenter;

public class SongNameBinder extends PresenterBinder<SongPresenter> {
    public SongNameBinder(final SongPresenter presenter, final TextView nameView) {
        super(presenter);
        add("name", new PropertyListener() {
            @Override
            public void propertyChanged() {
                nameView.setText(presenter.getName());
            }
        });
    }
}
