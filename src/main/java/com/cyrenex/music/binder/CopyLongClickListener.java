/*
 * On a long press, copies the presenter's text to the clipboard and shows a toast, reaching the
 * presenter through the owning CopyLongClickBinder.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;
import android.view.View;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import app.util.CommonUtils;

class CopyLongClickListener implements View.OnLongClickListener {
    final CopyLongClickBinder binder;

    CopyLongClickListener(CopyLongClickBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean onLongClick(View v) {
        // Empty or null text copies nothing and shows no toast.
        if (!TextUtils.isEmpty(binder.presenter.getText())) {
            CommonUtils.copyToClipboard(binder.presenter.getText(), false);
            ToastUtils.show(Application.getInstance(), "淘口令已复制");
        }

        // Returning false leaves the long press unconsumed by this listener.
        return false;
    }
}
