/*
 * Redraws a category row whenever its presenter's title changes. The title text is set first. The
 * edit presenter's current selection then decides between showing the check mark, underline,
 * selected icon and selected state, or hiding them and showing the default icon.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;

class SelectionListener implements PropertyListener {

    final CategoryBinder categoryBinder;

    SelectionListener(CategoryBinder categoryBinder) {
        this.categoryBinder = categoryBinder;
    }

    @Override
    public void propertyChanged() {
        categoryBinder.binder.title.setText(categoryBinder.presenter.getTitle());
        // Selection is looked up by the presenter's id on every change, so the result reflects the
        // edit presenter at that moment.
        if(categoryBinder.editPresenter.isSelectedCategory(categoryBinder.presenter.getId())){
            categoryBinder.binder.checked.setVisibility(View.VISIBLE);
            categoryBinder.binder.mIcon.setImageURI(categoryBinder.presenter.getSelectedIcon());
            categoryBinder.view.setSelected(true);
            categoryBinder.binder.line.setVisibility(View.VISIBLE);
        }else {
            categoryBinder.binder.mIcon.setImageURI(categoryBinder.presenter.getSelectDefaultIcon());
            categoryBinder.binder.checked.setVisibility(View.GONE);
            categoryBinder.binder.line.setVisibility(View.GONE);
            categoryBinder.view.setSelected(false);
        }
    }

}
