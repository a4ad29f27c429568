/*
 * Copies a post presenter's text to the clipboard on a long press and shows a confirmation toast.
 * It does nothing when the text is null or empty.
 */
package com.cyrenex.music.binder;

import android.text.TextUtils;
import android.view.View;

import app.util.CommonUtils;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

/**
 * 长按时复制话题文本并提示
 */

class LongClickCopyListener implements View.OnLongClickListener {
    LongClickCopyBinder longClickCopyBinder;

    LongClickCopyListener(LongClickCopyBinder longClickCopyBinder) {
        this.longClickCopyBinder = longClickCopyBinder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!TextUtils.isEmpty(longClickCopyBinder.presenter.getText())) {
            CommonUtils.copyToClipboard(longClickCopyBinder.presenter.getText(), false);
            ToastUtils.show(Application.getInstance(), "文本已复制");
        }
        // Returning false marks the long press as not consumed by this handler.
        return false;
    }
}
