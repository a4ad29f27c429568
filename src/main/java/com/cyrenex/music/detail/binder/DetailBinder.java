/*
 * Connects the post detail screen's views to a DetailPresenter. The constructor binds the views
 * and collects child binders with add(). It also registers property listeners on the presenter and
 * its postPresenter, which switch the reply, star, message, action and input views. A RecyclerView
 * shows the post and its comments through mappers keyed by Post.ITEM_TYPE entries. For posts of
 * category 12 it also follows the music service and StateNotifier to mark the playing song. An
 * EventBus subscriber reacts to deletion and change events for the post on screen. After a comment
 * succeeds, or the reply input is dismissed, the input bar is hidden and an
 * ActionVisibilityRunnable is posted to run after the hide.
 */
package com.cyrenex.music.detail.binder;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.InputBarBinder;
import com.cyrenex.music.binder.PostMoreMenuBinder;
import com.cyrenex.music.binder.PostReceiversBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.binder.ScrollToTopBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.detail.DetailFragment;
import com.cyrenex.music.detail.presenter.DetailPresenter;
import com.cyrenex.music.dialog.TipsDialog;
import com.cyrenex.music.event.CommentAddedEvent;
import com.cyrenex.music.event.PostChangedEvent;
import com.cyrenex.music.event.PostDeletedEvent;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.mapper.CommentMapper;
import com.cyrenex.music.mapper.DetailAudioMusicPostMapper;
import com.cyrenex.music.mapper.DetailAudioQuestionPostMapper;
import com.cyrenex.music.mapper.DetailPostMapper;
import com.cyrenex.music.mapper.DetailQuestionPostMapper;
import com.cyrenex.music.mapper.UnknownPostMapper;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.model.User;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.widget.InputBar;
import com.cyrenex.music.widget.LoadingLayout;
import com.tencent.qcloud.timchat.ui.ChatActivity;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详情页视图绑定器
 */
public class DetailBinder extends CompositeBinder implements Observer {
    /**
     * These fields are filled by ButterKnife.bind in the constructor from the root view, and
     * DetailBinder_ViewBinding.unbind sets them back to null, so they must not be touched before
     * binding or after unbinding.
     */
    @BindView(R.id.back)               ImageView mBack;
    @BindView(R.id.menu)               ImageView mMenu;
    @BindView(R.id.list)               RecyclerView mList;
    @BindView(R.id.input_bar)          InputBar mInputBar;
    @BindView(R.id.container_followed) View mFollowedContainer;
    @BindView(R.id.message)            View mMessaging;
    @BindView(R.id.reply)              View mReply;
    @BindView(R.id.action_container)   View mActionContainer;
    @BindView(R.id.star)               ImageView mStar;
    @BindView(R.id.title_bar)          View mTitleBar;
    @BindView(R.id.loading_layout)     LoadingLayout mLoadingLayout;

    DetailPresenter                        presenter;
    MusicServiceManager                    playerService;

    /**
     * This listener is registered only by the category 12 Bindable below. While isStateThree
     * holds, a player start marks the current song id as playing in the presenter and a completion
     * clears the play status.
     */
    private SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {

        @Override
        public void onPlayerStart() {
            if (StateNotifier.getInstance().isStateThree()) {
                SongInfo info = playerService.getCurrPlayingMusic();
                presenter.updatePlayStatus(info.getSongId());
            }
        }

        @Override
        public void onPlayCompletion() {
            if (StateNotifier.getInstance().isStateThree()) presenter.resetPlayStatus();
        }
    };


    public DetailBinder(DetailFragment fragment, DetailPresenter presenter, View root) {
        Dagger.INSTANCE.injectDetailBinder(this);
        // Views must be bound before the add calls below, because each of those child binders
        // receives these fields.
        ButterKnife.bind(this, root);
        this.presenter = presenter;
        add(new ScrollToTopBinder(mList, mTitleBar));
        add(new RecyclerViewScrollBinder(mList, new RecyclerViewLoadMoreListener(presenter)));
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_comment, true));
        add(new PostReceiversBinder(presenter.postPresenter, mFollowedContainer));
        add(new BackButtonBinder(fragment, mBack));
        add(new PostMoreMenuBinder(presenter.postPresenter, mMenu));
        // The send callback reads the text straight from mInputBar rather than using its argument,
        // then hands it to presenter.sendComment.
        add(new InputBarBinder(mInputBar.getEditText(), mInputBar.getPicContainer(),
            mInputBar.getSend(), presenter.picHolderPresenter, new InputBar.InputSendListener() {
                @Override
                public void send(String text) {
                    presenter.sendComment(mInputBar
                        .getText()
                        .toString(), false);
                }
            }));
        // This is decided once, from detailPost as loaded at construction. If detailPost is null
        // here or gains category 12 later, no player listener or StateNotifier observer is added.
        if (presenter.detailPost != null && presenter.detailPost.postCategory == 12) {
            // On bind it registers playerListener and does a one-time sync: if isStateThree holds
            // and a song is both present and playing, that song id is marked, otherwise the status
            // is reset. It then observes StateNotifier so update() can react later; unbind removes
            // both registrations.
            add(new Bindable() {
                @Override
                public void bind() {
                    playerService.addPlayerEventListener(playerListener);
                    if (StateNotifier.getInstance().isStateThree()) {
                        SongInfo info = playerService.getCurrPlayingMusic();
                        if (info != null && playerService.isPlaying())
                            presenter.updatePlayStatus(info.getSongId());
                        else
                            presenter.resetPlayStatus();
                    }
                    StateNotifier.getInstance().addObserver(DetailBinder.this);
                }

                @Override
                public void unbind() {
                    playerService.removePlayerEventListener(playerListener);
                    StateNotifier.getInstance().deleteObserver(DetailBinder.this);
                }
            });
        }
        // Runs whenever postPresenter reports a new "post"; it does nothing until
        // presenter.detailPost is non-null.
        presenter.postPresenter.addPropertyChangeListener("post", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Post post = presenter.detailPost;
                if (post != null) {
                    // The reply button shows for question posts and for top-level posts
                    // (parentPost null), and is hidden for any other post that has a parent.
                    if (post.isQuestionPost() || post.parentPost == null) {
                        mReply.setVisibility(View.VISIBLE);
                    } else {
                        mReply.setVisibility(View.GONE);
                    }
                    // Syncs the audio item state from the player's current status by enum
                    // position: ordinal 0 calls onAudioPlaying, ordinal 1 calls onAudioReleased,
                    // and any other ordinal leaves the state as it is.
                    switch (AudioMediaPlayer.getInstance().getPlayStatus().ordinal()) {
                        case 0:
                            presenter.postPresenter.onAudioPlaying(AudioMediaPlayer.getInstance().getCurrentId());
                            break;
                        case 1:
                            presenter.postPresenter.onAudioReleased(AudioMediaPlayer.getInstance().getCurrentId());
                            break;

                    }
                    // This check runs on every post change, whether or not the category 12
                    // Bindable was added at construction.
                    if(post.postCategory == 12 && StateNotifier.getInstance().isStateThree()) {
                        if(playerService.isPlaying()) {
                            SongInfo info = playerService.getCurrPlayingMusic();
                            presenter.updatePlayStatus(info.getSongId());
                        } else {
                            presenter.resetPlayStatus();
                        }
                    }
                    // The message button is hidden once the post is marked removed.
                    mMessaging.setVisibility(!post.removed ? View.VISIBLE : View.GONE);
                }
            }
        });
        presenter.postPresenter.addPropertyChangeListener("starred", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The star icon follows the presenter's starred flag, switching between the
                // collected and uncollected drawables.
                boolean starred = presenter.postPresenter.getStarred();
                mStar.setImageResource(
                    starred ? R.drawable.ic_detail_collected : R.drawable.ic_detail_collect);
            }
        });
        presenter.postPresenter.addPropertyChangeListener("isMinePost", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The action container is hidden for the viewer's own post and shown for anyone
                // else's.
                if(presenter.postPresenter.getIsMinePost()) {
                    mActionContainer.setVisibility(View.GONE);
                } else {
                    mActionContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        add(new ClickBinder(mReply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping reply hides the actions through resetActions, then focuses the input and
                // opens the keyboard.
                resetActions(DetailBinder.this);
                CommonUtils.focusAndShowKeyboard(mInputBar.getEditText());
            }
        }));
        add(new ClickBinder(mStar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first tap the "guide_collect" flag reads false, so it is written as true
                // and the tip dialog shows; on every later tap the flag reads true and nothing
                // more happens. commit writes the flag synchronously before the dialog opens.
                presenter.postPresenter.toggleStarred();
                if (!PreferenceManager
                    .getDefaultSharedPreferences(Application.getInstance())
                    .getBoolean("guide_collect", false)) {
                    PreferenceManager
                        .getDefaultSharedPreferences(Application.getInstance())
                        .edit()
                        .putBoolean("guide_collect", true)
                        .commit();
                    new TipsDialog(fragment.getContext(), R.string.guide_collect).show();
                }
            }
        }));
        add(new ClickBinder(mMessaging, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat screen for the post on screen; presenter.detailPost is passed as
                // it is at click time.
                ChatActivity.navToChat(fragment.getContext(), presenter.detailPost);
            }
        }));
        mList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder();
        // Each Post.ITEM_TYPE entry selects the mapper that renders that row type. Entries 1 and 8
        // share UnknownPostMapper, and entries 5 and 6 get no mapper here.
        builder.addMapper(Post.ITEM_TYPE[0], new DetailPostMapper(this.presenter));
        builder.addMapper(Post.ITEM_TYPE[1],
            new UnknownPostMapper(PostBinderConfig.detail));
        builder.addMapper(Post.ITEM_TYPE[2],
            new CommentMapper(this.presenter));
        builder.addMapper(Post.ITEM_TYPE[3],
            new DetailQuestionPostMapper(this.presenter, PostBinderConfig.detail));
        builder.addMapper(Post.ITEM_TYPE[4],
            new DetailAudioQuestionPostMapper(this.presenter, PostBinderConfig.detail));
        builder.addMapper(Post.ITEM_TYPE[7],
                new DetailAudioMusicPostMapper(this.presenter));
        builder.addMapper(Post.ITEM_TYPE[8],
                new UnknownPostMapper(PostBinderConfig.detail));
        // The adapter is built over the presenter as its data source, and it is kept final so the
        // "success" listener can read its item count.
        final RecyclerListAdapter adapter = builder.build(presenter);
        mList.setAdapter(adapter);
        // The anonymous object registers itself with EventBus, not the DetailBinder, so every
        // @Subscribe method must live on this object. Registration lasts from bind to unbind.
        add(new Bindable() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(PostDeletedEvent event) {
                // This acts only when the deleted post's id matches the post on screen. It removes
                // that item, shows a toast and leaves the screen through the activity's back
                // handling.
                if (presenter.detailPost != null && event.post.postId.equals(presenter.detailPost.postId)) {
                    presenter.removeByItemId(event.post.postId);
                    com.cyrenex.common.toast.ToastUtils.show(Application.getInstance(), "删除成功");
                    fragment
                        .getActivity()
                        .onBackPressed();
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(PostChangedEvent event) {
                // For a matching category 12 post, event.status is copied into the audio title,
                // and the post is pushed back to postPresenter at position 0 so that row is
                // refreshed.
                if (presenter.detailPost != null && event.postId.equals(presenter.detailPost.postId)) {
                    Post post = presenter.detailPost;
                    if (post != null && post.postCategory == 12) {
                        post.audio.title = event.status;
                        presenter.postPresenter.updateData(0, post);
                    }
                }
            }
        });
        // Forwards AudioMediaPlayer playback events to postPresenter while this binder is bound.
        add(new PlaybackBinder(this, presenter));
        presenter.addPropertyChangeListener("inReplyToComment", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The hint names the owner of the comment being replied to, and is set only when
                // that comment exists. The actions are then hidden and the keyboard opened, as a
                // reply tap does.
                Post replyToPost = presenter.getReplyToComment();
                if (replyToPost != null) {
                    User user = replyToPost.owner;
                    mInputBar.setHint(
                        fragment.getString(R.string.hint_reply_to_user, user.name));
                }
                resetActions(DetailBinder.this);
                CommonUtils.focusAndShowKeyboard(mInputBar.getEditText());
            }
        });
        // Error handling is delayed and may close the screen; see PresenterErrorListener.
        presenter.addPropertyChangeListener("error",
            new PresenterErrorListener(this, presenter, root, fragment));
        presenter.addPropertyChangeListener("inReplyDefaultMode", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Leaving reply-to-comment mode puts back the generic comment hint.
                mInputBar.setHint(R.string.hint_comment);
            }
        });
        presenter.addPropertyChangeListener("success", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Returns early once the fragment is detached, so no view or EventBus work runs
                // after the screen has gone.
                if (fragment == null || !fragment.isAdded()) {
                    return;
                }
                if (presenter.getSuccess()) {
                    ToastUtils.show(
                        Application.getInstance(),
                        Application.getInstance().getString(R.string.reply_success));
                    mInputBar.setText(null);
                    CommonUtils.hideKeyboard(Application.getInstance(),
                        mInputBar.getEditText());
                    // Other screens learn of the new comment through CommentAddedEvent, which
                    // carries the detail post's id.
                    EventBus.getDefault()
                        .post(new CommentAddedEvent(presenter.detailPost.postId));
                    // Scrolls towards the end of the list, using the adapter's current item count
                    // as the target position.
                    mList.smoothScrollToPosition(adapter.getItemCount());
                    mInputBar.setVisibility(View.GONE);
                    mInputBar.post(new ActionVisibilityRunnable(DetailBinder.this));
                } else {
                    ToastUtils.show(
                        Application.getInstance(),
                        Application.getInstance().getString(R.string.reply_failed));
                }
            }
        });

    }

    /**
     * For the viewer's own post this hides the followed container; otherwise it hides the action
     * container. For example, on another user's post mActionContainer goes GONE and
     * mFollowedContainer is left alone. InputBarVisibilityRunnable is then posted so it runs after
     * the current UI pass.
     */
    static void resetActions(DetailBinder binder) {
        if(binder.presenter.getIsMinePost()) {
            binder.mFollowedContainer.setVisibility(View.GONE);
        } else {
            binder.mActionContainer.setVisibility(View.GONE);
        }
        binder.mInputBar.post(new InputBarVisibilityRunnable(binder));
    }

    @Override
    public void update(Observable o, Object arg) {
        if (!StateNotifier.getInstance().isStateThree()) {
            presenter.resetPlayStatus();
        }
    }

    public void dismissReplyInput() {
        // The keyboard is hidden while the edit text still has focus, and only then are the reply
        // mode and focus cleared and the bar hidden. ActionVisibilityRunnable is posted last so it
        // runs after the hide.
        CommonUtils.hideKeyboard(mInputBar.getContext(), mInputBar.getEditText());
        presenter.clearReplyMode();
        mInputBar.clearFocus();
        mInputBar.setVisibility(View.GONE);
        mInputBar.post(new ActionVisibilityRunnable(this));
    }

}
