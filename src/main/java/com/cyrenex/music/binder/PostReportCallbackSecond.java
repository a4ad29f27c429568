/*
 * Report callback for menu item 2: the chosen value must be an Integer and is passed to the post
 * presenter's report; always returns null.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.toast.Mapper;

class PostReportCallbackSecond implements Mapper {
    final PostMenuClickListener menuClickListener;

    PostReportCallbackSecond(PostMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public Object call(Object object) {
        menuClickListener.moreClickListener.presenter.report(((Integer) object));
        return null;
    }
}
