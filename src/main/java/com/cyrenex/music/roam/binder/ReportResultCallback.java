/*
 * Casts the report dialog's result to Integer and starts ReportActivity for the peer with that
 * value.
 */
package com.cyrenex.music.roam.binder;

import com.cyrenex.common.toast.Mapper;
import com.cyrenex.music.report.ReportActivity;

class ReportResultCallback implements Mapper {
    final ReportClickListener listener;

    ReportResultCallback(ReportClickListener reportclicklistener) {
        listener = reportclicklistener;
    }

    @Override
    public Object call(Object obj) {
        Integer integer = (Integer) obj;
        // The peer id is read when the dialog answers, not when the listener was built.
        ReportActivity.start(listener.activity, listener.presenter.peerPresenter.getId(), integer);
        return null;
    }
}
