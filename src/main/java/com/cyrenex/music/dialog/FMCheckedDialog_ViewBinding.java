/*
 * Binds FMCheckedDialog's views for ButterKnife. The constructor looks up each @BindView view by
 * id in source and stores it in the dialog's field, and unbind clears every one of them.
 * findRequiredView throws when an id is missing, so the layout must contain every bound id.
 */
package com.cyrenex.music.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.FlowTagLayout;

public class FMCheckedDialog_ViewBinding implements Unbinder {
    private FMCheckedDialog target;

    @UiThread
    public FMCheckedDialog_ViewBinding(FMCheckedDialog target, View source) {
        this.target = target;

        // Fields declared as View use a plain lookup; the AsType variants also cast to the field's
        // class and fail on a mismatch.
        target.mConfirm = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm'");
        target.mCancel = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel'");
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mTextStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'mTextStatus'", TextView.class);
        target.mSex = Utils.findRequiredView(source, R.id.sex, "field 'mSex'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
        target.mSongName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'mSongName'", TextView.class);
        target.mSongPlaying = Utils.findRequiredViewAsType(source, R.id.song_playing, "field 'mSongPlaying'", ImageView.class);
        target.mSingers = Utils.findRequiredViewAsType(source, R.id.singers, "field 'mSingers'", FlowTagLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FMCheckedDialog target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mConfirm = null;
        target.mCancel = null;
        target.mAvatar = null;
        target.mName = null;
        target.mTextStatus = null;
        target.mSex = null;
        target.mTitle = null;
        target.mStatus = null;
        target.mSongName = null;
        target.mSongPlaying = null;
        target.mSingers = null;
    }
}
