/*
 * Shows a report menu dialog for the post when clicked. ReportMenuItemListener handles the chosen
 * item and reaches the presenter through this listener's presenter field.
 */
package com.cyrenex.music.detail.binder;

import android.view.View;

import com.cyrenex.music.detail.MailDetailFragment;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.presenter.PostPresenter;

class ReportMenuClickListener implements View.OnClickListener {

    final MailDetailFragment fragment;
    final PostPresenter presenter;

    ReportMenuClickListener(MailDetailBinder mailDetailBinder, MailDetailFragment fragment, PostPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The context is taken from the fragment at click time, when the dialog is built.
        AtTextBinderHelper.createReportMenuDialog(
                fragment.getContext(),
                new ReportMenuItemListener(this)).show();
    }
}
