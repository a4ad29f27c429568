/*
 * Drives a user's profile page: a feed from UserFeedSource with the User itself inserted as the
 * first item, plus the user's follow and block state. load and refresh fetch the profile again
 * alongside the feed, and refreshUser swaps the new User into slot 0 and fires "followed".
 * toggleBlock flips the block flag at once and then sends the request. canShow decides which posts
 * start a new day.
 */
package com.cyrenex.music.profile.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.model.ListResult;
import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.feed.UserFeedSource;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.PostsPresenter;
import com.cyrenex.music.presenter.UserPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ProfilePresenter extends PostsPresenter {
    /**
     * A separate user presenter; ProfileMenuListener reads its audio mailbox flag.
     */
    public UserPresenter userPresenter = new UserPresenter();
    @Inject
    UserApi mUserClients;
    /**
     * Replaced by each successful profile fetch; the boolean getters return false while it is
     * null.
     */
    private User user;

    private boolean blockInProgress = false;

    public ProfilePresenter(User user) {
        super(new UserFeedSource(user.id));
        Dagger.INSTANCE.injectProfilePresenter(this);
        this.user = user;
    }

    private void refreshUser() {
        mUserClients.getUserProfile(user.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userModelWrap -> {
                    // Only a zero code with a model updates the user. Any other code shows the
                    // server message and keeps the old user.
                    if (userModelWrap.code == 0 && userModelWrap.model != null) {
                        user = userModelWrap.model;
                        ProfilePresenter.this.firePropertyChange("followed");
                        //update user item if possible
                        if (!CommonUtils.isEmpty(mItems) && mItems.get(0) instanceof User) {
                            set(0, user);
                        }
                    } else {
                        ToastUtils.show(Application.getInstance(), userModelWrap.message);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // Errors are only logged, so a failed refresh leaves the previous user and
                    // feed on screen.
                    Logger.errorWithCause("ProfilePresenter", "", throwable);
                });
    }

    public boolean isBlocked() {
        return user == null ? false : user.blocked;
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{Post.ITEM_TYPE[0],
                Post.ITEM_TYPE[2],
                Post.ITEM_TYPE[3],
                Post.ITEM_TYPE[4],
                "user",
                "blockedMe",
                Post.ITEM_TYPE[8],
                Post.ITEM_TYPE[9],
                "banned",
                Post.ITEM_TYPE[1],
                Post.ITEM_TYPE[10]};
    }

    public boolean getFollowed() {
        return user == null ? false : user.followed;
    }

    public boolean getHasInviteCode() {
        return user == null ? false : user.hasInvitationCode;
    }

    public User getUser() {
        return user;
    }

    @Override
    public boolean isEmpty() {
        // A user who has blocked the viewer or is banned never counts as empty, so the matching
        // state item can show.
        if (user != null && (user.blockedMe || user.banned)) {
            return false;
        }
        // Otherwise the profile is empty when it holds at most the user item, has no latest music,
        // and has either no audio count or a count of 0.
        return user != null && size() <= 1 && CommonUtils.isEmpty(user.latestMusicList) &&
                (user.mAudioCountInfo == null || (user.mAudioCountInfo != null && user.mAudioCountInfo.count == 0));
    }

    @Override
    public void load() {
        refreshUser();
        super.load();
    }

    @Override
    public void refresh() {
        refreshUser();
        super.refresh();
    }

    @Override
    public void set(ListResult<Item> items) {
        super.set(items);
        // The user is put first on every reset, so the header item leads the list.
        add(0, user);
    }

    public void toggleBlock() {
        // Drops taps while a block request is in flight.
        if (blockInProgress) {
            return;
        }
        blockInProgress = true;
        // The flag is flipped before the request so the view and the toast show the new state
        // right away.
        if (user.blocked) {
            user.blocked = false;
        } else {
            user.blocked = true;
        }
        mUserClients.blockOrUnblockUser(user)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap modelWrap) throws Exception {
                        blockInProgress = false;
                        // A zero code confirms the new state; any other code flips the flag back
                        // to its value before the tap.
                        if (modelWrap.code == 0) {
                            ToastUtils.show(Application.getInstance(), user.blocked ? "加入黑名单成功" : "移出黑名单成功");
                        } else {
                            //调整
                            if (user.blocked) {
                                user.blocked = false;
                            } else {
                                user.blocked = true;
                            }
                            ToastUtils.show(Application.getInstance(), modelWrap.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        blockInProgress = false;
                        ToastUtils.show(Application.getInstance(), throwable);
                    }
                });
    }

    @Override
    public boolean canShow(Post feed) {
        int index = indexOfByItemId(feed.postId);
        // A post at index 0 has nothing before it, so it starts a day.
        if (index == 0) {
            return true;
        }
        Item item = get(index - 1);
        // A previous item that is not a Post, such as the user header, also starts a day.
        // Otherwise a day break shows only when the two creation times fall on different days.
        if (!(item instanceof Post)) {
            return true;
        }
        Post lastFeed = (Post) item;
        return !TimeFormatter.isSameDay(feed.createdTimeMillis, lastFeed.createdTimeMillis);
    }
}
