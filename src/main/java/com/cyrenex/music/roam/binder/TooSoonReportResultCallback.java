package com.cyrenex.music.roam.binder;

import com.cyrenex.common.toast.Mapper;
import com.cyrenex.music.report.ReportActivity;

/**
 * Opens ReportActivity for the userPresenter id with the Integer reason picked in the report
 * dialog; always returns null.
 */
class TooSoonReportResultCallback implements Mapper {
    final TooSoonReportClickListener this$0;

    TooSoonReportResultCallback(TooSoonReportClickListener reportclicklistener) {
        this$0 = reportclicklistener;
    }

    @Override
    public Object call(Object obj) {
        Integer integer = (Integer) obj;
        ReportActivity.start(this$0.activity, this$0.presenter.userPresenter.getId(), integer);
        return null;
    }
}
