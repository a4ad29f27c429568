/*
 * Wires a star view's click to StarClickListener, which shares this binder's dialog field with the
 * dismiss listener; screenHeight is passed on as the window's vertical offset.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.dialog.StarPopWindow;
import com.cyrenex.music.presenter.UserPresenter;

public class UserStarDialogBinder extends CompositeBinder {

    /**
     * Null while no star window is open; StarClickListener sets it and the dismiss listener clears
     * it.
     */
    StarPopWindow dialog;

    public UserStarDialogBinder(UserPresenter presenter, final boolean liked, View star,
            final View anchorView, final int screenHeight) {
        add(new ClickBinder(star, new StarClickListener(this,anchorView,presenter,liked,screenHeight)));
    }
}
