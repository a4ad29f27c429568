/*
 * Casts the report dialog's result to Integer and starts ReportActivity with it and the id from
 * the presenter's userPresenter.
 */
package com.cyrenex.music.roam.binder;

import com.cyrenex.common.toast.Mapper;
import com.cyrenex.music.report.ReportActivity;

class TooSoonReportResultCallback implements Mapper {
    final TooSoonReportClickListener listener;

    TooSoonReportResultCallback(TooSoonReportClickListener reportclicklistener) {
        listener = reportclicklistener;
    }

    @Override
    public Object call(Object obj) {
        // Any result that is not an Integer throws ClassCastException here.
        Integer integer = (Integer) obj;
        ReportActivity.start(listener.activity, listener.presenter.userPresenter.getId(), integer);
        return null;
    }
}
