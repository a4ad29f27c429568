package com.cyrenex.music.roam.binder;

import com.cyrenex.common.toast.Mapper;
import com.cyrenex.music.report.ReportActivity;

/**
 * Opens ReportActivity for the peer with the Integer reason picked in the report dialog; always
 * returns null.
 */
class ReportResultCallback implements Mapper {
    final ReportClickListener this$0;

    ReportResultCallback(ReportClickListener reportclicklistener) {
        this$0 = reportclicklistener;
    }

    @Override
    public Object call(Object obj) {
        Integer integer = (Integer) obj;
        ReportActivity.start(this$0.activity, this$0.presenter.peerPresenter.getId(), integer);
        return null;
    }
}
