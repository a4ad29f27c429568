/*
 * Lists one user's audio posts, loaded by user id through UserAudioPostsLoader and shown with a
 * single feed item type.
 */
package com.cyrenex.music.profile.presenter;

import com.cyrenex.music.feed.UserAudioPostsLoader;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.PostsPresenter;

public class PersonalAudioPostsPresenter extends PostsPresenter {
    public PersonalAudioPostsPresenter(User user) {
        super(new UserAudioPostsLoader(user.id));
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{Post.ITEM_TYPE[7]};
    }
}
