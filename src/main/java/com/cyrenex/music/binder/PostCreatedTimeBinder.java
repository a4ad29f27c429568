/*
 * Binds a post's time text through CreatedTimeListener on the "createdTimeMillis" property. The
 * two-argument constructor passes false, so it always shows the creation time. The three-argument
 * constructor lets the caller choose the collected time instead.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.presenter.PostPresenter;

public class PostCreatedTimeBinder extends PresenterBinder<PostPresenter> {

    public PostCreatedTimeBinder(final PostPresenter presenter, final TextView view) {
        super(presenter);
        add("createdTimeMillis", new CreatedTimeListener(this, false, presenter, view));
    }

    public PostCreatedTimeBinder(final PostPresenter presenter, final TextView view, boolean showCollected) {
        super(presenter);
        add("createdTimeMillis", new CreatedTimeListener(this, showCollected, presenter, view));
    }
}
