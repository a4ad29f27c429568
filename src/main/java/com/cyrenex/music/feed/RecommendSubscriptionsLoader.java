package com.cyrenex.music.feed;

import com.cyrenex.music.api.UserApi;

import javax.inject.Inject;

/**
 * Holds the UserApi that the component injects (ComponentImpl, FeedSourceMembersInjector); nothing
 * else in the app refers to this loader.
 */
public class RecommendSubscriptionsLoader {
    @Inject
    UserApi userApi;
}
