/*
 * Report callback for menu item 1: the chosen value must be an Integer and is passed to the post
 * presenter's report; always returns null.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.toast.Mapper;

class PostReportCallbackFirst implements Mapper {
    final PostMenuClickListener menuClickListener;

    PostReportCallbackFirst(PostMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public Object call(Object object) {
        menuClickListener.moreClickListener.presenter.report(((Integer) object));
        return null;
    }
}
