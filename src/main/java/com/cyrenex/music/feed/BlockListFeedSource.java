/*
 * Pages users from UserApi.getBlockList, passing the cursor and limit through unchanged with no
 * per-instance parameters; the constructor only requests Dagger injection.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

public class BlockListFeedSource extends PageLoader<User> {
    /**
     * Package-private so that FeedSourceMembersInjector.injectBlockListUserClients, in the same
     * package, can assign it.
     */
    UserApi userClients;

    public BlockListFeedSource() {
        Dagger.INSTANCE.inject(this);
    }

    @Override
    public Observable<ContainerModelWrap<User>> loadPage(int limit, String previous) {
        // The cursor comes before the limit in this API.
        return userClients.getBlockList(previous, limit);
    }
}
