/*
 * Saves a recording: it requires a non-empty title, stores it on the presenter, then uploads the
 * recorded file if one exists.
 */
package com.cyrenex.music.record.binder;

import android.text.TextUtils;
import android.view.View;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

class SaveClickListener implements View.OnClickListener {
    final AudioMusicRecordBinder binder;

    SaveClickListener(AudioMusicRecordBinder audioMusicRecordBinder) {
        this.binder = audioMusicRecordBinder;
    }

    @Override
    public void onClick(View v) {
        String obj = this.binder.mEditText.getText().toString();
        // An empty or null title stops here, so neither the title nor the upload goes through.
        if (TextUtils.isEmpty(obj)) {
            ToastUtils.show(Application.getInstance(), "采样名称不能为空");
            return;
        }
        this.binder.presenter.setTitle(obj);
        // Without a recording the title is still stored, but nothing is uploaded.
        if (this.binder.recordFile != null) {
            this.binder.presenter.upload(this.binder.recordFile.getAbsolutePath());
        }
    }
}
