/*
 * Reports the outcome of a send when the "success" property changes. On success it shows messageId
 * as a toast and goes back through the fragment's activity. Otherwise it shows the presenter's
 * error text as a toast. All toasts use the application context.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;

/**
 * 发送话题返回结果的处理
 */

public class SendResultBinder extends PresenterBinder<LoadingPresenter> {
    public SendResultBinder(BaseFragment fragment, LoadingPresenter presenter, int messageId) {
        super(presenter);
        add("success", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (presenter.getSuccess()) {
                    ToastUtils.show(fragment.getContext().getApplicationContext(), messageId);
                    fragment.getActivity().onBackPressed();
                } else {
                    String error = presenter.getError();
                    // When there is no error text, the generic send_error string is shown instead.
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtils.show(fragment.getContext().getApplicationContext(), error);
                    } else {
                        ToastUtils.show(fragment.getContext().getApplicationContext(), R.string.send_error);
                    }
                }
            }
        });
    }
}
