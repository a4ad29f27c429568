/*
 * Shows one list of users chosen by the "user_type" argument. prepareBinder maps that type to a
 * PageLoader<User>, passing the "extra_params" string to the three loaders that take one. It wraps
 * the loader in a UsersPresenter and adds a UsersBinder that sets up the toolbar and rows for the
 * same type. presenter is set only in prepareBinder, so prepareBinder has to run before
 * updatePresenters calls load.
 */
package com.cyrenex.music.users;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.chat.UserListLoader;
import com.cyrenex.music.feed.AudioFollowedUsersSource;
import com.cyrenex.music.feed.BlockListFeedSource;
import com.cyrenex.music.feed.ConversationUsersLoader;
import com.cyrenex.music.feed.FansLoader;
import com.cyrenex.music.feed.FollowedUsersLoader;
import com.cyrenex.music.feed.PageLoader;
import com.cyrenex.music.feed.PostFollowedUsersLoader;
import com.cyrenex.music.follow.MutualFollowersLoader;
import com.cyrenex.music.model.User;
import com.cyrenex.music.users.binder.UsersBinder;
import com.cyrenex.music.users.presenter.UsersPresenter;

public class UsersFragment extends BindingFragment {

    /**
     * These values travel as the "user_type" extra and are matched both here and in UsersBinder,
     * so one value selects both the loader and the toolbar title and row config.
     */
    public static final int TYPE_LISTENER = 0;
    public static final int TYPE_FOLLOWED = 1;
    public static final int TYPE_FANS = 2;
    public static final int TYPE_POST_FOLLOWED = 3;
    public static final int TYPE_ROOM_USER = 4;
    public static final int TYPE_BLOCK = 5;
    public static final int TYPE_LISTENING = 6;
    public static final int TYPE_MUTUAL_FOLLOWER = 7;

    UsersPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_users;
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // getInt returns 0 when the key is absent, and 0 is TYPE_LISTENER, so a missing type loads
        // ConversationUsersLoader rather than reaching the default branch.
        int type = getArguments().getInt("user_type");
        PageLoader<User> loader;
        switch (type) {
            case TYPE_POST_FOLLOWED:
                String params = getArguments().getString("extra_params");
                loader = new PostFollowedUsersLoader(params);
                break;
            case TYPE_FOLLOWED:
                loader = new FollowedUsersLoader();
                break;
            case TYPE_FANS:
                loader = new FansLoader();
                break;
            case TYPE_LISTENER:
                loader = new ConversationUsersLoader();
                break;
            case TYPE_ROOM_USER:
                String p = getArguments().getString("extra_params");
                loader = new AudioFollowedUsersSource(p);
                break;
            case TYPE_LISTENING:
                String groupId = getArguments().getString("extra_params");
                loader = new UserListLoader(groupId);
                break;
            case TYPE_BLOCK:
                loader = new BlockListFeedSource();
                break;
            case TYPE_MUTUAL_FOLLOWER:
                loader = new MutualFollowersLoader();
                break;
            // Any other value falls back to the followed list. For example, 9 loads
            // FollowedUsersLoader, but UsersBinder sets no toolbar title for it.
            default:
                loader = new FollowedUsersLoader();
                break;
        }

        presenter = new UsersPresenter(loader);
        // type is passed on so the binder picks the matching title and UserItemBinderConfig.
        binder.add(new UsersBinder(this, presenter, view,type));
    }

}
