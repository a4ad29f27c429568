/*
 * Binds one view's clicks to the action menu of the given post presenter.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.presenter.PostPresenter;

public class PostMoreMenuBinder extends CompositeBinder {
    public PostMoreMenuBinder(PostPresenter presenter, View view) {
        add(new ClickBinder(view, new PostMoreClickListener(this, presenter)));
    }
}
