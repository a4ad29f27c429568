/*
 * Connects the report layout to a ReportPresenter, built from the user id and report type in its
 * arguments, through ReportBinder. sendPicture is how ReportActivity adds a picked photo, and it
 * passes false as the second argument. A tap on a failed tile in PictureBinder passes true
 * instead.
 */
package com.cyrenex.music.report;

import android.os.Bundle;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.report.binder.ReportBinder;
import com.cyrenex.music.report.presenter.ReportPresenter;

public class ReportFragment extends BindingFragment {
    private ReportPresenter presenter;

    public void sendPicture(String url) {
        presenter.addPicture(url, false);
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        Bundle args = getArguments();
        // Arguments are required here, since getArguments is used without a null check. A missing
        // report_type reads as 0.
        presenter = new ReportPresenter(args.getString("report_userId"), args.getInt("report_type"));
        binder.add(new ReportBinder(this, view, presenter));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_report_user;
    }

    @Override
    protected void updatePresenters() {

    }
}
