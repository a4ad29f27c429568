/*
 * Handles the reply to a sex update. It always clears the fragment's requesting flag, and when the
 * reply's code is not 0 it shows the reply message as a toast; a code of 0 passes silently.
 */
package com.cyrenex.music.login.fragment;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ModelWrap;

import io.reactivex.functions.Consumer;

class SexSettingSuccessConsumer implements Consumer {
    final SexSettingFragment fragment;

    SexSettingSuccessConsumer(SexSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object modelWrapBaseModelWrap) throws Exception {
        BaseModelWrap response = (ModelWrap) modelWrapBaseModelWrap;
        fragment.requesting = false;
        if (response.code != 0) {
            ToastUtils.show(Application.getInstance(), response.message);
        }
    }
}
