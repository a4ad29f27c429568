/*
 * Binds a message presenter's pictures property to an ImageListener that updates the row's holder
 * views.
 */
package com.cyrenex.music.group.adapter;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.group.presenter.GroupMessagePresenter;

class ImageBinder extends PresenterBinder<GroupMessagePresenter> {
    final MessageAdapter.ViewHolder holder;

    ImageBinder(ImageMessageAdapter imageMessageAdapter, GroupMessagePresenter groupMessagePresenter, MessageAdapter.ViewHolder viewHolder) {
        super(groupMessagePresenter);
        this.holder = viewHolder;
        // ImageListener reads the presenter and the holder back through this binder.
        add("pictures", new ImageListener(this));
    }
}
