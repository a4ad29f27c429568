/*
 * Fills RecordDialog's ten view fields from the inflated layout by id. Typed lookups also check
 * each view's class, including the custom VoiceView. Any missing or mismatched view throws while
 * binding, so the layout must hold all ten views even though onCreate hides some of them. unbind
 * sets the target reference to null first, so a repeated call throws instead of clearing twice,
 * and then sets each field to null.
 */
package com.cyrenex.music.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.audio.widget.VoiceView;

public class RecordDialog_ViewBinding implements Unbinder {
    private RecordDialog target;

    public RecordDialog_ViewBinding(RecordDialog target, View source) {
        this.target = target;

        // Cancel and playing are bound as plain Views, so any widget type may carry those ids.
        target.mCancel = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel'");
        target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", TextView.class);
        target.mPreviewPan = Utils.findRequiredViewAsType(source, R.id.preview_pan, "field 'mPreviewPan'", LinearLayout.class);
        target.mRecordPan = Utils.findRequiredViewAsType(source, R.id.recording_pan, "field 'mRecordPan'", LinearLayout.class);
        target.mVoiceView = Utils.findRequiredViewAsType(source, R.id.voice, "field 'mVoiceView'", VoiceView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        target.mPlaying = Utils.findRequiredView(source, R.id.playing, "field 'mPlaying'");
        target.mError = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'mError'", TextView.class);
        target.mPreviewPlay = Utils.findRequiredViewAsType(source, R.id.preview_play, "field 'mPreviewPlay'", FrameLayout.class);
        target.mPlayingStatus = Utils.findRequiredViewAsType(source, R.id.playing_status, "field 'mPlayingStatus'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecordDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancel = null;
        target.mConfirm = null;
        target.mPreviewPan = null;
        target.mRecordPan = null;
        target.mVoiceView = null;
        target.mProgressBar = null;
        target.mPlaying = null;
        target.mError = null;
        target.mPreviewPlay = null;
        target.mPlayingStatus = null;
    }
}
