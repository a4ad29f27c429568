/*
 * Shows one anchor through the shared RecommendAnchorPresenter singleton. updatePresenters passes
 * the "uid" argument to that presenter. Before binding, prepareBinder stops playback unless the
 * state notifier is in state three.
 */
package com.cyrenex.music.roam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.fragment.BindingFragment;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AnchorFMingBinder;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.service.MusicServiceManager;

import javax.inject.Inject;

public class AnchorFMingFragment extends BindingFragment {
    @Inject MusicServiceManager player;
    @Inject UserService userService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Dagger.INSTANCE.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_anchor_fming;
    }

    @Override
    protected void updatePresenters() {
        // Arguments must be set. An empty or missing uid leaves the presenter's current anchor
        // unchanged.
        String uid = getArguments().getString("uid");
        if (!TextUtils.isEmpty(uid)) {
            RecommendAnchorPresenter.getInstance().setAnchorUid(uid);
        }
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // If playback is running outside state three, it stops before AnchorFMingBinder attaches.
        if (player.isPlaying() && !StateNotifier.getInstance().isStateThree()) {
            player.stop();
        }

        binder.add(new AnchorFMingBinder(this, RecommendAnchorPresenter.getInstance(), view, player, userService));
    }
}
