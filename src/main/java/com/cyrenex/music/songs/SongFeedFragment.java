/*
 * Shows a user's song feed by wiring a SongFeedsPresenter to a SongFeedsBinder registered in the
 * base class's composite binder. The user comes from the "user" argument that SongFeedActivity
 * copies over from its intent extras.
 */
package com.cyrenex.music.songs;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.SongFeedsBinder;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.SongFeedsPresenter;

public class SongFeedFragment extends BindingFragment {
    SongFeedsBinder binder;
    SongFeedsPresenter presenter;

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        final User user = getArguments().getParcelable("user");
        presenter = new SongFeedsPresenter(user);

        compositeBinder.add(binder = new SongFeedsBinder(this, presenter, view));
    }

    @Override
    protected void updatePresenters() {
        // presenter is assigned only in prepareBinder, so this call relies on that having run
        // first.
        presenter.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_song_feed;
    }
}
