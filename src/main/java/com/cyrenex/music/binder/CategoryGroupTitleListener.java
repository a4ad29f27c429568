/*
 * Copies a group presenter's title into the group binder's title view whenever the "title"
 * property fires.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.QuestionCategoryGroupPresenter;

class CategoryGroupTitleListener implements PropertyListener {
    final CategoryGroupTitleBinder binder;

    CategoryGroupTitleListener(CategoryGroupTitleBinder binder) {
        this.binder = binder;
    }

    @Override
    public void propertyChanged() {
        // The title is read fresh on each call, so the view shows the presenter's latest value.
        binder.groupBinder.title.setText(binder.presenter.getTitle());
    }
}
