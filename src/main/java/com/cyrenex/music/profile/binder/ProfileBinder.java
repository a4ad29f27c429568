/*
 * Wires a user profile screen to its ProfilePresenter: it binds the views, adds loading,
 * pull-to-refresh and load-more behaviour, and fills the list through an adapter that picks a row
 * or header mapper for each item type key. The isSelf flag given at construction splits the screen
 * in two. On the owner's profile an EventBus subscriber refreshes the presenter after post,
 * follow, message-read and user-update events. On another user's profile the follow, call and chat
 * actions appear and read from the nested userPresenter. The top-right button goes through
 * SettingClickListener, which calls back into showMenu.
 */
package com.cyrenex.music.profile.binder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.LoadingStateBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.binder.ScrollToTopBinder;
import com.cyrenex.music.binder.UserFollowedBinder;
import com.cyrenex.music.dialog.RoamCallMessageConfirmDialog;
import com.cyrenex.music.dialog.RoamCallTypeDialog;
import com.cyrenex.music.event.FollowChangedEvent;
import com.cyrenex.music.event.MessageReadEvent;
import com.cyrenex.music.event.PostDeletedEvent;
import com.cyrenex.music.event.UserUpdatedEvent;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.mapper.ActivePostProfileMapper;
import com.cyrenex.music.mapper.AudioQuestionPostProfileMapper;
import com.cyrenex.music.mapper.BannedHeaderMapper;
import com.cyrenex.music.mapper.GuidePostProfileMapper;
import com.cyrenex.music.mapper.MineHeaderMapper;
import com.cyrenex.music.mapper.OthersBlockedMeHeaderMapper;
import com.cyrenex.music.mapper.OthersHeaderMapper;
import com.cyrenex.music.mapper.PostProfileMapper;
import com.cyrenex.music.mapper.QuestionPostProfileMapper;
import com.cyrenex.music.mapper.UnknownProfilePostMapper;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.MineQuestionsCollectedActivity;
import com.cyrenex.music.profile.presenter.ProfilePresenter;
import com.cyrenex.music.question.QuestionsActivity;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.widget.LoadingLayout;
import com.tencent.qcloud.timchat.ui.ChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileBinder extends CompositeBinder {
    @BindView(R.id.back)
    View mBack;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.title_bar)
    View mTitleBar;
    @BindView(R.id.setting)
    ImageView mSetting;
    @BindView(R.id.question)
    View mQuestion;
    @BindView(R.id.message)
    View mMessaging;
    @BindView(R.id.follow_container)
    View mFollowContainer;
    @BindView(R.id.roam_song)
    View mRoamSong;
    @BindView(R.id.action_container)
    View mActionContainer;
    /**
     * Package-visible so showMenu can hand it to the action menu dialog.
     */
    ProfilePresenter presenter;
    /**
     * Set once in the constructor; it picks the header mapper, the top-right icon, whether the
     * action bar shows and where the question button leads.
     */
    private boolean isSelf;

    public ProfileBinder(BaseFragment fragment, ProfilePresenter presenter, View view, boolean isSelf) {
        // Must come first: every @BindView field is null until this call fills it, and each binder
        // added below uses those views.
        ButterKnife.bind(this, view);
        this.isSelf = isSelf;
        this.presenter = presenter;
        add(new LoadingStateBinder(presenter, mLoadingLayout, true));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        // Scrolling the list drives load-more, and the listener is given the presenter to fetch
        // further pages.
        add(new RecyclerViewScrollBinder(mList, new RecyclerViewLoadMoreListener(presenter)));
        // The RecyclerView lays out no rows until it has a layout manager.
        mList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Each register call maps a type key to the mapper that renders items with that key; build
        // ties the adapter to the presenter that supplies the items.
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        // Indices 0 and 2 share PostProfileMapper and indices 1 and 8 share
        // UnknownProfilePostMapper; indices 5 to 7 get no mapper here.
        builder.register(Post.ITEM_TYPE[1], new UnknownProfilePostMapper(presenter));
        builder.register(Post.ITEM_TYPE[0], new PostProfileMapper(presenter));
        builder.register(Post.ITEM_TYPE[2], new PostProfileMapper(presenter));
        builder.register(Post.ITEM_TYPE[3], new QuestionPostProfileMapper(presenter));
        builder.register(Post.ITEM_TYPE[4], new AudioQuestionPostProfileMapper(presenter));
        builder.register(Post.ITEM_TYPE[8], new UnknownProfilePostMapper(presenter));
        builder.register(Post.ITEM_TYPE[9], new GuidePostProfileMapper(presenter));
        builder.register(Post.ITEM_TYPE[10], new ActivePostProfileMapper(presenter));
        // The "user" header depends on isSelf; "blockedMe" and "banned" register alternative
        // header mappers for the same list.
        builder.register("user", isSelf ? new MineHeaderMapper(presenter) : new OthersHeaderMapper(presenter));
        builder.register("blockedMe", new OthersBlockedMeHeaderMapper(presenter));
        builder.register("banned", new BannedHeaderMapper(presenter));
        mList.setAdapter(builder.build(presenter));
        if (isSelf) {
            // Registering with the default EventBus in bind and unregistering in unbind limits
            // event delivery to the time this part is bound.
            add(new Bindable() {
                @Override
                public void bind() {
                    EventBus.getDefault().register(this);
                }

                @Override
                public void unbind() {
                    EventBus.getDefault().unregister(this);
                }

                // Each of the four event types is delivered on the main thread, where the
                // presenter can safely update the list, and triggers a full refresh.
                @Subscribe(threadMode = ThreadMode.MAIN)
                public void onMessageEvent(PostDeletedEvent event) {
                    if (isSelf) {
                        presenter.refresh();
                    }
                }

                @Subscribe(threadMode = ThreadMode.MAIN)
                public void onMessageEvent(FollowChangedEvent event) {
                    if (isSelf) {
                        presenter.refresh();
                    }
                }

                @Subscribe(threadMode = ThreadMode.MAIN)
                public void onMessageEvent(MessageReadEvent event) {
                    if (isSelf) {
                        presenter.refresh();
                    }
                }

                @Subscribe(threadMode = ThreadMode.MAIN)
                public void onMessageEvent(UserUpdatedEvent event) {
                    if (isSelf) {
                        presenter.refresh();
                    }
                }
            });
            // Own profile: gear icon, and the follow, call and chat action bar is hidden.
            mSetting.setImageResource(R.drawable.ic_setting);
            mActionContainer.setVisibility(View.GONE);
        } else {
            mActionContainer.setVisibility(View.VISIBLE);
            mSetting.setImageResource(R.drawable.ic_more);
            // Follow state is tracked through presenter.userPresenter, not ProfilePresenter
            // itself.
            add(new UserFollowedBinder(presenter.userPresenter, mFollowContainer));
            add(new ClickBinder(mRoamSong, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before the profile's user has loaded do nothing.
                    if (presenter.userPresenter.getUser() == null) {
                        return;
                    }
                    boolean roamCallable = presenter.userPresenter.getRoamCallable();
                    boolean followedEachOther = presenter.userPresenter.getFollowedEachOther();
                    int inviteMode = presenter.userPresenter.getInviteMode();
                    // Trace: not callable gives a toast; callable with mutual follow opens the
                    // call-type dialog; callable without mutual follow and inviteMode 1 gives a
                    // toast; any other inviteMode opens the confirm dialog, which receives that
                    // mode.
                    if (roamCallable) {
                        if (followedEachOther) {
                            new RoamCallTypeDialog(fragment.getContext(), presenter.userPresenter.getUser()).show();
                        } else {
                            if (inviteMode == 1) {
                                ToastUtils.show(Application.getInstance(), "对方关闭了连线邀请");
                            } else {
                                new RoamCallMessageConfirmDialog(fragment.getContext(), presenter.userPresenter.getUser(), inviteMode).show();
                            }
                        }
                    } else {
                        ToastUtils.show(Application.getInstance(), "对方不支持连线");
                    }
                }
            }));

            add(new ClickBinder(mMessaging, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Chat opens only once a user is loaded; before that the tap does nothing.
                    if (presenter.userPresenter.getUser() != null) {
                        ChatActivity.navToChat(v.getContext(), presenter.userPresenter.getUser());
                    }
                }
            }));
        }
        add(new ClickBinder(mQuestion, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Own profile opens the collected questions screen; otherwise the question list
                // for ProfilePresenter.getUser() opens.
                if (isSelf) {
                    new IntentBuilder(MineQuestionsCollectedActivity.class).start(fragment.getContext());
                } else {
                    QuestionsActivity.launch(fragment.getContext(), presenter.getUser());
                }
            }
        }));

        add(new BackButtonBinder(fragment, mBack));
        add(new ScrollToTopBinder(mList, mTitleBar));
        // SettingClickListener gets this binder so it can call showMenu when the profile is not
        // the owner's.
        add(new ClickBinder(mSetting, new SettingClickListener(this, isSelf, fragment, presenter)));
    }

    /**
     * Static so SettingClickListener can call it; the menu listener is given the same binder and
     * context.
     */
    static void showMenu(ProfileBinder binder, Context context) {
        AtTextBinderHelper.createProfileActionMenuDialog(context, new ProfileMenuListener(binder, context), binder.presenter).show();
    }

}
