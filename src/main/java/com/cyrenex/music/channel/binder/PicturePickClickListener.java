/*
 * Opens a picture picker when its view is clicked and routes the chosen pictures, through
 * PicturePickCallback, to the presenter held here.
 */
package com.cyrenex.music.channel.binder;

import android.view.View;

import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;
import com.tencent.qcloud.picture.Matisse;

class PicturePickClickListener implements View.OnClickListener {
    final BaseFragment fragment;
    /**
     * Read by PicturePickCallback, which sends each picked Uri to this presenter as a picture
     * message.
     */
    final ChannelMessagesPresenter messagesPresenter;

    PicturePickClickListener(MineChannelBinder binder, BaseFragment fragment,
            ChannelMessagesPresenter messagesPresenter) {
        this.fragment = fragment;
        this.messagesPresenter = messagesPresenter;
    }

    @Override
    public void onClick(View v) {
        // The fragment's activity is looked up at click time rather than stored at construction.
        Matisse.defaultFrom(fragment.getActivity(), new PicturePickCallback(this),
                15);
    }
}
