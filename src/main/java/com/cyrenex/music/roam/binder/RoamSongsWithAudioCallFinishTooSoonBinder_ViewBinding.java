/*
 * Attaches the back, list, confirm and report views to RoamSongsWithAudioCallFinishTooSoonBinder's
 * fields and clears them on unbind. ButterKnife finds this class by the target's class name with
 * _ViewBinding appended.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RoamSongsWithAudioCallFinishTooSoonBinder_ViewBinding
        implements Unbinder {
    protected RoamSongsWithAudioCallFinishTooSoonBinder mTarget;

    @UiThread
    public RoamSongsWithAudioCallFinishTooSoonBinder_ViewBinding(RoamSongsWithAudioCallFinishTooSoonBinder roamSongsWithAudioCallFinishTooSoonBinder, View view) {

        mTarget = roamSongsWithAudioCallFinishTooSoonBinder;


        // The back view fills mClose. Each lookup throws if its id is absent, so the layout must
        // contain all four ids.
        roamSongsWithAudioCallFinishTooSoonBinder.mClose = Utils.findRequiredView(view, R.id.back, "field 'mClose'");
        roamSongsWithAudioCallFinishTooSoonBinder.mList = Utils.findRequiredViewAsType(view, R.id.list, "field 'mList'", RecyclerView.class);
        roamSongsWithAudioCallFinishTooSoonBinder.mConfirm = Utils.findRequiredView(view, R.id.confirm, "field 'mConfirm'");
        roamSongsWithAudioCallFinishTooSoonBinder.mReport = Utils.findRequiredView(view, R.id.report, "field 'mReport'");
    }

    /**
     * mTarget is nulled before the fields, so calling unbind again throws IllegalStateException
     * rather than silently repeating.
     */
    public void unbind() {
        RoamSongsWithAudioCallFinishTooSoonBinder roamSongsWithAudioCallFinishTooSoonBinder = mTarget;
        if (roamSongsWithAudioCallFinishTooSoonBinder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            mTarget = null;
            roamSongsWithAudioCallFinishTooSoonBinder.mClose = null;
            roamSongsWithAudioCallFinishTooSoonBinder.mList = null;
            roamSongsWithAudioCallFinishTooSoonBinder.mConfirm = null;
            roamSongsWithAudioCallFinishTooSoonBinder.mReport = null;
            return;
        }
    }
}
