/*
 * Long-press handler that copies the code from its binder's presenter to the clipboard and shows a
 * confirmation toast.
 */
package com.cyrenex.music.invitecode.binder;

import android.view.View;

import app.util.CommonUtils;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

class CopyCodeListener implements View.OnLongClickListener {
    final LongClickCopyBinder binder;

    CopyCodeListener(LongClickCopyBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean onLongClick(View v) {
        // The code is read when the press happens, so it reflects the presenter's current value.
        CommonUtils.copyToClipboard(binder.presenter.getCode(), true);
        ToastUtils.show(Application.getInstance(), "邀请码已复制到剪切板");
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
