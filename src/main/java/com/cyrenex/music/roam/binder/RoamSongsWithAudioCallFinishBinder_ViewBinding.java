/*
 * Connects RoamSongsWithAudioCallFinishBinder's nine view fields to views under a root, and later
 * clears them. ButterKnife.bind finds this class by the target's name with _ViewBinding appended,
 * so its name and constructor signature must match. Each lookup uses the same id as the target's
 * @BindView annotation, and the quoted field text only feeds the error message.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RoamSongsWithAudioCallFinishBinder_ViewBinding
        implements Unbinder {
    protected RoamSongsWithAudioCallFinishBinder mTarget;

    @UiThread
    public RoamSongsWithAudioCallFinishBinder_ViewBinding(RoamSongsWithAudioCallFinishBinder roamSongsWithAudioCallFinishBinder, View view) {

        mTarget = roamSongsWithAudioCallFinishBinder;


        // findRequiredViewAsType throws IllegalStateException when the id is missing from the tree
        // or the view is of another type. A layout lacking any of these ids therefore fails at
        // bind time.
        roamSongsWithAudioCallFinishBinder.mScore = Utils.findRequiredViewAsType(view, R.id.percent, "field 'mScore'", TextView.class);
        roamSongsWithAudioCallFinishBinder.mineAvatar = Utils.findRequiredViewAsType(view, R.id.mine_avatar, "field 'mineAvatar'", SimpleDraweeView.class);
        roamSongsWithAudioCallFinishBinder.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        // The plain View fields use findRequiredView, which checks only that the view is present.
        roamSongsWithAudioCallFinishBinder.mReport = Utils.findRequiredView(view, R.id.report, "field 'mReport'");
        roamSongsWithAudioCallFinishBinder.like = Utils.findRequiredView(view, R.id.like, "field 'like'");
        roamSongsWithAudioCallFinishBinder.mDesc = Utils.findRequiredViewAsType(view, R.id.desc, "field 'mDesc'", TextView.class);
        roamSongsWithAudioCallFinishBinder.mClose = Utils.findRequiredView(view, R.id.close, "field 'mClose'");
        roamSongsWithAudioCallFinishBinder.emoji = Utils.findRequiredViewAsType(view, R.id.emoji, "field 'emoji'", SimpleDraweeView.class);
        roamSongsWithAudioCallFinishBinder.likeText = Utils.findRequiredViewAsType(view, R.id.like_text, "field 'likeText'", TextView.class);
    }

    /**
     * Clearing happens once only: mTarget is nulled first, so a second unbind throws instead of
     * nulling the fields again.
     */
    public void unbind() {
        RoamSongsWithAudioCallFinishBinder roamSongsWithAudioCallFinishBinder = mTarget;
        if (roamSongsWithAudioCallFinishBinder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            mTarget = null;
            roamSongsWithAudioCallFinishBinder.mScore = null;
            roamSongsWithAudioCallFinishBinder.mineAvatar = null;
            roamSongsWithAudioCallFinishBinder.avatar = null;
            roamSongsWithAudioCallFinishBinder.mReport = null;
            roamSongsWithAudioCallFinishBinder.like = null;
            roamSongsWithAudioCallFinishBinder.mDesc = null;
            roamSongsWithAudioCallFinishBinder.mClose = null;
            roamSongsWithAudioCallFinishBinder.emoji = null;
            roamSongsWithAudioCallFinishBinder.likeText = null;
            return;
        }
    }
}
