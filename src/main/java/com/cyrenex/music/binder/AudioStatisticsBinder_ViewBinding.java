/*
 * Looks up the count, time and line views of an AudioStatisticsBinder in a root view and clears
 * them again on unbind.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class AudioStatisticsBinder_ViewBinding implements Unbinder {
    private AudioStatisticsBinder target;

    /**
     * ButterKnife.bind finds this class by name and calls this constructor. A missing id makes
     * these required lookups throw instead of leaving a field null.
     */
    public AudioStatisticsBinder_ViewBinding(AudioStatisticsBinder audioStatisticsBinder, View view) {
        this.target = audioStatisticsBinder;
        audioStatisticsBinder.mTime = Utils.findRequiredViewAsType(view, R.id.time, "field 'mTime'", TextView.class);
        audioStatisticsBinder.mCount = Utils.findRequiredViewAsType(view, R.id.audio_count, "field 'mCount'", TextView.class);
        audioStatisticsBinder.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        AudioStatisticsBinder target = this.target;
        // The first call clears target, so repeated unbind calls do nothing.
        if (target == null) {
            return;
        }
        this.target = null;
        target.mTime = null;
        target.mCount = null;
        target.line = null;
    }
}
