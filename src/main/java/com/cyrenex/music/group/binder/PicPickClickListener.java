/*
 * Opens the picture picker from the activity when the picture button is clicked; the picker's
 * PicPickCallback reads this listener's presenter field to send each chosen image.
 */
package com.cyrenex.music.group.binder;

import android.view.View;

import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.group.presenter.GroupChannelMessagesPresenter;
import com.tencent.qcloud.picture.Matisse;

class PicPickClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final GroupChannelMessagesPresenter presenter;

    PicPickClickListener(GroupChannelMessagesBinder groupChannelMessagesBinder, BaseActivity baseActivity, GroupChannelMessagesPresenter groupChannelMessagesPresenter) {
        this.activity = baseActivity;
        this.presenter = groupChannelMessagesPresenter;
    }

    public void onClick(View view) {
        Matisse.defaultFrom(this.activity, new PicPickCallback(this), 15);
    }
}
