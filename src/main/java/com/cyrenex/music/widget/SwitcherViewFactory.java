/*
 * ViewSwitcher calls makeView for each child it needs, and each TextView is built from the star
 * view's context.
 */
package com.cyrenex.music.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Makes the TextViews of the star count switcher: centred white bold text.
 */
class SwitcherViewFactory implements ViewSwitcher.ViewFactory {
    /**
     * Used only for its context.
     */
    final UserStarView starView;

    SwitcherViewFactory(UserStarView starView) {
        this.starView = starView;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(starView.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        // Bold comes from the paint's synthetic emboldening rather than a bold typeface.
        textView.getPaint().setFakeBoldText(true);
        return textView;
    }
}
