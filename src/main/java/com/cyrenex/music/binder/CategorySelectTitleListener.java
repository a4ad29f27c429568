/*
 * Refreshes one category row when its title property fires: sets the title text, then switches
 * icon, check mark, line and row selection between a selected and an unselected look.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;

class CategorySelectTitleListener implements PropertyListener {
    final CategorySelectItemBinder binder;

    CategorySelectTitleListener(CategorySelectItemBinder categorySelectItemBinder) {
        this.binder = categorySelectItemBinder;
    }

    @Override
    public void propertyChanged() {
        binder.selectBinder.title.setText(binder.presenter.getTitle());
        // Selection is re-queried only here, so a row changes its look only when this property
        // fires.
        if (binder.editPresenter.isSelectedCategory(binder.presenter.getId())) {
            binder.selectBinder.checked.setVisibility(View.VISIBLE);
            binder.selectBinder.mIcon.setImageURI(binder.presenter.getSelectedIcon());
            binder.itemView.setSelected(true);
            binder.selectBinder.line.setVisibility(View.VISIBLE);
        } else {
            binder.selectBinder.mIcon.setImageURI(binder.presenter.getSelectDefaultIcon());
            // GONE rather than INVISIBLE, so the check mark and line take no layout space in an
            // unselected row.
            binder.selectBinder.checked.setVisibility(View.GONE);
            binder.selectBinder.line.setVisibility(View.GONE);
            binder.itemView.setSelected(false);
        }

    }
}
