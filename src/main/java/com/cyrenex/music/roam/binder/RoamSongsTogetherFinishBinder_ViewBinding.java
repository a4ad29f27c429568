/*
 * Fills all nine @BindView fields of RoamSongsTogetherFinishBinder from the root view. The two sex
 * containers and exit are fetched with findRequiredView as plain Views, since their fields are
 * typed View. The rest use findRequiredViewAsType, which also checks the type.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class RoamSongsTogetherFinishBinder_ViewBinding implements Unbinder {
    @UiThread
    public RoamSongsTogetherFinishBinder_ViewBinding(RoamSongsTogetherFinishBinder target, View view) {
        // Each lookup throws IllegalStateException naming the quoted field when its id is absent,
        // so the layout for this screen must contain every id, including duration and toolbar.
        target.mSongCount = Utils.findRequiredViewAsType(view, R.id.song_count, "field 'mSongCount'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
        target.mineAvatar = Utils.findRequiredViewAsType(view, R.id.mine_avatar, "field 'mineAvatar'", SimpleDraweeView.class);
        target.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        target.sexContainer = Utils.findRequiredView(view, R.id.sex_container, "field 'sexContainer'");
        target.mineSexContainer = Utils.findRequiredView(view, R.id.mine_sex_container, "field 'mineSexContainer'");
        target.mDuration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'mDuration'", TextView.class);
        target.exit = Utils.findRequiredView(view, R.id.exit, "field 'exit'");
        // The toolbar is resolved last, but order does not matter here: each lookup is
        // independent, and the binder's constructor reads the fields only after ButterKnife.bind
        // returns.
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", WToolbar.class);
    }

    @Override
    public void unbind() {
    }
}
