/*
 * On click, uploads the recorded file through the post presenter, passing its absolute path.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

class PostFileClickListener implements View.OnClickListener {
    final AudioPostRecordBinder binder;

    PostFileClickListener(AudioPostRecordBinder audioPostRecordBinder) {
        this.binder = audioPostRecordBinder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Without a recording the click does nothing.
        if (this.binder.recordFile != null) {
            this.binder.presenter.upload(this.binder.recordFile.getAbsolutePath());
        }
    }
}
