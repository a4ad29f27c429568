/*
 * Binds the screen shown when a play-together session ends: the toolbar, both users' avatars, the
 * peer's name, a song count and an exit button. The peer's and the user's own data come from
 * RoamSongFinishPresenter's peerPresenter and selfPresenter. Avatar and sex changes are handled by
 * listener classes built with this binder and the presenter. setSexBackground maps a sex code to a
 * background drawable.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.binder.ActivityToolbarBinder;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.UserNameBinder;
import com.cyrenex.music.roam.presenter.RoamSongFinishPresenter;

public class RoamSongsTogetherFinishBinder extends CompositeBinder {
    @BindView(R.id.toolbar)
    WToolbar mToolbar;
    @BindView(R.id.song_count)
    TextView mSongCount;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.mine_avatar)
    SimpleDraweeView mineAvatar;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.sex_container)
    View sexContainer;
    @BindView(R.id.mine_sex_container)
    View mineSexContainer;
    @BindView(R.id.duration)
    TextView mDuration;
    @BindView(R.id.exit)
    View exit;

    public RoamSongsTogetherFinishBinder(final BaseActivity activity, final RoamSongFinishPresenter presenter, View view, int count) {
        ButterKnife.bind(this, view);

        add(new ActivityToolbarBinder(activity, mToolbar));

        add(new AvatarBinder(presenter.peerPresenter, avatar, false, false));

        add(new AvatarBinder(presenter.selfPresenter, mineAvatar, false, false));

        add(new UserNameBinder(presenter.peerPresenter, mName));

        // count fills R.string.song_count's format argument through getString, e.g. a count of 3
        // yields that string with 3 in its placeholder.
        mSongCount.setText(activity.getString(R.string.song_count, count));

        // The peer avatar is registered with initializeAndAdd while both sex listeners use plain
        // add, and the sex listeners are split by user: one on the peer, one on self.
        presenter.peerPresenter.initializeAndAddPropertyChangeListener("avatar", new RoamSongAvatarListener(this, presenter));

        presenter.peerPresenter.addPropertyChangeListener("sex", new RoamSongSexListener(this, presenter));

        presenter.selfPresenter.addPropertyChangeListener("sex", new RoamMineSexListener(this, presenter));

        add(new ClickBinder(exit, new ActivityBackClickListener(this, activity)));
    }

    // 1: male, 2: female, anything else: unknown
    static void setSexBackground(RoamSongsTogetherFinishBinder target, View view, int sex) {
        // Codes other than 1 and 2, e.g. 0 or 3, fall to the else branch and get sp_roam_hole.
        if (sex == 1) {
            view.setBackgroundResource(R.drawable.sp_male);
        } else if (sex == 2) {
            view.setBackgroundResource(R.drawable.sp_female);
        } else {
            view.setBackgroundResource(R.drawable.sp_roam_hole);
        }
    }
}
