/*
 * Handles a failed sex update by clearing the fragment's requesting flag, so a later selection can
 * send again, and by showing the error as a toast.
 */
package com.cyrenex.music.login.fragment;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import io.reactivex.functions.Consumer;

class SexSettingErrorConsumer implements Consumer {
    final SexSettingFragment fragment;

    SexSettingErrorConsumer(SexSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        fragment.requesting = false;
        ToastUtils.show(Application.getInstance(), throwable);
    }
}
