/*
 * Receives an updateSexual failure, clears the fragment's saving flag so Next can be retried, and
 * toasts the Throwable while the screen stays open.
 */
package com.cyrenex.music.sexual;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import io.reactivex.functions.Consumer;

class SexualSaveErrorConsumer implements Consumer {

    final SexualFragment fragment;

    SexualSaveErrorConsumer(SexualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable e = (Throwable) o;
        fragment.saving = false;
        ToastUtils.show(Application.getInstance(), e);
    }
}
