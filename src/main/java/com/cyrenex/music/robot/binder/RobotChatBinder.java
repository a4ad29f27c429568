/*
 * Wires up the robot chat screen. ButterKnife binds the views from the root layout and Dagger
 * injects dependencies. Child binders are then added to the composite for the toolbar,
 * pull-to-refresh, the empty state, load-more paging and scroll tracking. The message list gets a
 * linear layout manager and a RecyclerListAdapter built from the presenter, with one factory per
 * RobotMessage item type and a fallback factory on the last type. The music, friend and mood
 * quick-action buttons each get a click binder, and a listener watches the presenter's "acting"
 * property.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerScrollListenerBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.recycler.RecyclerViewScrollListener;
import com.cyrenex.music.robot.RobotChatFragment;
import com.cyrenex.music.robot.message.RobotFMRecommendMessageFactory;
import com.cyrenex.music.robot.message.RobotFriendApplyMessageFactory;
import com.cyrenex.music.robot.message.RobotFriendMessageFactory;
import com.cyrenex.music.robot.message.RobotImageCardMessageFactory;
import com.cyrenex.music.robot.message.RobotImageMessageFactory;
import com.cyrenex.music.robot.message.RobotMessageLoadingFactory;
import com.cyrenex.music.robot.message.RobotPersonalAudioMailMessageFactory;
import com.cyrenex.music.robot.message.RobotPlayTogetherMessageFactory;
import com.cyrenex.music.robot.message.RobotPostMessageFactory;
import com.cyrenex.music.robot.message.RobotPostSwapMessageFactory;
import com.cyrenex.music.robot.message.RobotSongMessageFactory;
import com.cyrenex.music.robot.message.RobotTaobaoPostMessageFactory;
import com.cyrenex.music.robot.message.RobotTextMessageFactory;
import com.cyrenex.music.robot.message.RobotUnknownMessageFactory;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.widget.LoadingLayout;

public class RobotChatBinder extends CompositeBinder {

    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;

    /**
     * Quick-action views come in three groups (friend, music, mood), each with a clickable entry,
     * a loading ImageView and a label view.
     */
    @BindView(R.id.recommend_friend)
    View mRecommendFriend;
    @BindView(R.id.friend_loading)
    ImageView mFriendLoading;
    @BindView(R.id.recommend_music)
    View mRecommendMusic;
    @BindView(R.id.music_loading)
    ImageView mMusicLoading;
    @BindView(R.id.tv_friend)
    View mTvFriend;
    @BindView(R.id.tv_music)
    View mTvMusic;
    @BindView(R.id.record_mood)
    View mRecordMood;
    @BindView(R.id.mood_loading)
    ImageView mMoodLoading;
    @BindView(R.id.tv_mood)
    View mTvMood;

    MusicServiceManager mMusicServiceManager;

    SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {
        /**
         * 音频播放开始
         */
        @Override
        public void onPlayerStart() {
        }

        /**
         * 音频播放暂停
         */
        @Override
        public void onPlayerPause() {
        }
    };


    public RobotChatBinder(final RobotChatFragment fragment, final RobotChatPresenter presenter, View root) {
        // This must run first, because every later step reads @BindView fields, and those stay
        // null until binding fills them from root.
        ButterKnife.bind(this, root);
        // Injection happens after the views are bound and before any child binder or adapter is
        // created.
        Dagger.INSTANCE.injectRobotChatBinder(this);

        // Each add registers a child with the composite base class. The same presenter is handed
        // to the refresh, empty-state and load-more children, so all of them react to one list
        // state.
        add(new ToolbarBinder(fragment, mWToolbar));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_conversation, true));
        // The load-more listener is built around the presenter, which keeps it separate from the
        // plain scroll listener added on the next line.
        add(new RecyclerViewScrollBinder(mList, new RecyclerViewLoadMoreListener(presenter)));
        add(new RecyclerScrollListenerBinder(mList, new RecyclerViewScrollListener()));

        // A vertical LinearLayoutManager built from the root's context is set on the list before
        // the adapter is attached.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext());
        mList.setLayoutManager(layoutManager);

        // The builder maps each string key from RobotMessage.ITEM_TYPE to the factory used for
        // messages of that type.
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        // Keys 0 and 1 both use RobotTextMessageFactory and differ only in the boolean flag passed
        // to it.
        builder.addItemType(RobotMessage.ITEM_TYPE[0], new RobotTextMessageFactory(true));
        builder.addItemType(RobotMessage.ITEM_TYPE[1], new RobotTextMessageFactory(false));
        builder.addItemType(RobotMessage.ITEM_TYPE[2], new RobotSongMessageFactory());
        builder.addItemType(RobotMessage.ITEM_TYPE[3], new RobotImageMessageFactory());
        builder.addItemType(RobotMessage.ITEM_TYPE[6], new RobotMessageLoadingFactory());
        builder.addItemType(RobotMessage.ITEM_TYPE[4], new RobotFriendMessageFactory());
        builder.addItemType(RobotMessage.ITEM_TYPE[5], new RobotImageCardMessageFactory());
        builder.addItemType(RobotMessage.ITEM_TYPE[7], new RobotFriendApplyMessageFactory());
        builder.addItemType(RobotMessage.ITEM_TYPE[8], new RobotFMRecommendMessageFactory());
        builder.addItemType(RobotMessage.ITEM_TYPE[9], new RobotPostMessageFactory());
        builder.addItemType(RobotMessage.ITEM_TYPE[10], new RobotPlayTogetherMessageFactory());
        builder.addItemType(RobotMessage.ITEM_TYPE[11], new RobotPostSwapMessageFactory());
        builder.addItemType(RobotMessage.ITEM_TYPE[12], new RobotPersonalAudioMailMessageFactory());
        builder.addItemType(RobotMessage.ITEM_TYPE[13], new RobotTaobaoPostMessageFactory());
        // the last item type is the fallback for unsupported messages
        String[] itemTypes = RobotMessage.ITEM_TYPE;
        // Indexing from the array length keeps the fallback on the final key whatever the array's
        // size, for example index 14 when ITEM_TYPE holds 15 keys.
        builder.addItemType(itemTypes[itemTypes.length - 1], new RobotUnknownMessageFactory(false));
        // The adapter is built against the presenter, which supplies the messages that the
        // registered factories render.
        mList.setAdapter(builder.build(presenter));
        // This is added after the adapter is set, and it receives this binder so it can reach the
        // bound views.
        add(new RobotChatEventBinder(this, presenter));

        //  推荐音乐
        add(new ClickBinder(mRecommendMusic, new RecommendMusicClickListener(this, presenter)));
        // This is registered directly on the presenter rather than through add(), so it is not one
        // of the composite's children.
        presenter.addPropertyChangeListener
                ("acting", new RobotChatStateListener
                        (this, presenter));

        //  推荐好友
        add(new ClickBinder(mRecommendFriend, new RecommendFriendClickListener(this, presenter)));

        //  记录心情
        add(new ClickBinder(mRecordMood, new RecordMoodClickListener(this)));


    }
}
