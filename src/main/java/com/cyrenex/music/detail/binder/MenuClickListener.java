/*
 * Click handler for the detail menu button that opens a report menu dialog built by
 * AtTextBinderHelper. Item clicks in that dialog go to a MenuItemListener, which reaches the
 * presenter through this object.
 */
package com.cyrenex.music.detail.binder;

import android.view.View;

import com.cyrenex.music.detail.MailDetailFragment;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.presenter.PostPresenter;

class MenuClickListener implements View.OnClickListener {
    final MailDetailFragment fragment;
    final PostPresenter presenter;

    MenuClickListener(MailDetailBinder detailBinder, MailDetailFragment fragment, PostPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {

        // A new dialog is built on each click, using the fragment's context as it is at that
        // moment.
        AtTextBinderHelper.createReportMenuDialog(fragment.getContext(), new MenuItemListener(this)).show();
    }

}
