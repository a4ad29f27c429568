/*
 * Stops PlayerManager before deleting recordFile, then clears the field and resets the post
 * screen's views. With recordFile null, PostPreviewPlayClickListener ignores clicks until a new
 * recording exists.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import app.util.CommonUtils;
import com.cyrenex.music.PlayerManager;

class PostDeleteRecordClickListener implements View.OnClickListener {
    final AudioPostRecordBinder binder;

    PostDeleteRecordClickListener(
            AudioPostRecordBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        PlayerManager.getInstance().stop();
        CommonUtils.deleteRecursively(binder.recordFile);
        binder.recordFile = null;
        binder.resetViews();
    }
}
