/*
 * Forwards the reason chosen in the report dialog to the post presenter's report method.
 */
package com.cyrenex.music.question.binder;

import com.cyrenex.common.toast.Mapper;

class ReportCallback implements Mapper {
    final MenuItemListener menuItemListener;

    ReportCallback(MenuItemListener menuItemListener) {
        this.menuItemListener = menuItemListener;
    }

    @Override
    public Object call(Object o) {
        // Throws ClassCastException unless the dialog passes an Integer or null.
        Integer reason = (Integer) o;
        menuItemListener.menuClickListener.presenter.postPresenter.report(reason);
        return null;
    }
}
