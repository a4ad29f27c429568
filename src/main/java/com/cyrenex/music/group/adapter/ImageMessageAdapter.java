/*
 * Message adapter for image messages. It supplies item_group_image_message as the bubble content
 * and combines two binders: an ImageBinder that shows or hides the picture, and a click binder
 * that opens the pictures in a PicturesEnlargeView over the window's decor view.
 */
package com.cyrenex.music.group.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.util.CommonUtils;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.group.presenter.GroupChannelMessagesPresenter;
import com.cyrenex.music.group.presenter.GroupMessagePresenter;
import com.cyrenex.music.widget.PicturesEnlargeView;

public class ImageMessageAdapter extends MessageAdapter {
    @Override
    public int getContentLayoutId() {
        return R.layout.item_group_image_message;
    }

    public ImageMessageAdapter(boolean self) {
        super(self);
    }

    @Override
    public Bindable createContentBinder(final MessageAdapter.ViewHolder viewHolder, GroupChannelMessagesPresenter groupChannelMessagesPresenter, final GroupMessagePresenter groupMessagePresenter) {
        CompositeBinder compositeBinder = new CompositeBinder();
        // The ImageBinder keeps the content's visibility in step with the pictures list, and the
        // click handler below reads that list again at click time.
        compositeBinder.add(new ImageBinder(this, groupMessagePresenter, viewHolder));
        compositeBinder.add(new ClickBinder(viewHolder.contentContainer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The content's context is cast to Activity to reach its window, so these rows
                // must be inflated with an Activity context.
                ViewGroup viewGroup = (ViewGroup) ((Activity) viewHolder.contentContainer.getContext()).getWindow().getDecorView();
                // Opens at picture 0, and only when CommonUtils.isEmpty is false for the list. ImageListener
                // hides the content in the opposite case.
                if (!CommonUtils.isEmpty(groupMessagePresenter.getPictures())) {
                    new PicturesEnlargeView(viewGroup.getContext(), viewGroup, groupMessagePresenter.getPictures(), 0).enlarge(viewHolder.contentContainer);
                }
            }
        }));
        return compositeBinder;
    }
}
