/*
 * Lists online users by attaching an OnlineUsersBinder to a UsersPresenter backed by a
 * DefaultUsersLoader, and loads it when updatePresenters runs.
 */
package com.cyrenex.music.roam.fragment;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.feed.DefaultUsersLoader;
import com.cyrenex.music.users.binder.OnlineUsersBinder;
import com.cyrenex.music.users.presenter.UsersPresenter;

public class OnLineFriendsFragment extends BindingFragment {

    UsersPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_online_users;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        // A new loader and presenter are built for every view, so no list state carries over when
        // the view is recreated.
        DefaultUsersLoader loader = new DefaultUsersLoader();
        presenter = new UsersPresenter(loader);
        compositeBinder.add(new OnlineUsersBinder(this, presenter, view));
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }
}
