/*
 * Wires a post feed screen: a RecyclerView whose adapter maps each post item type to a mapper,
 * plus empty-state, pull-to-refresh and load-more binders, all driven by one PostsPresenter. Play
 * markers on list items are kept in step with two sources. One is the shared AudioMediaPlayer,
 * through PlayerListenerBinder and a check after each refresh. The other is the music service,
 * which is consulted only while StateNotifier reports isStateThree. Subscriptions to the music
 * service, StateNotifier and EventBus live in child binders, so they exist only between bind and
 * unbind. EventBus events for followed, changed and deleted posts are forwarded to the presenter.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.R;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.PostChangedEvent;
import com.cyrenex.music.event.PostDeletedEvent;
import com.cyrenex.music.event.PostRefreshEvent;
import com.cyrenex.music.event.PostUpdatedEvent;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.mapper.ActivePostMapper;
import com.cyrenex.music.mapper.AudioMusicPostMapper;
import com.cyrenex.music.mapper.AudioQuestionPostMapper;
import com.cyrenex.music.mapper.FeedQuestionMapper;
import com.cyrenex.music.mapper.GuidePostMapper;
import com.cyrenex.music.mapper.PostMapper;
import com.cyrenex.music.mapper.QuestionPostMapper;
import com.cyrenex.music.mapper.SongPostMapper;
import com.cyrenex.music.mapper.TaobaoPostMapper;
import com.cyrenex.music.mapper.UnknownPostMapper;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.presenter.PostsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.widget.LoadingLayout;

import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostsBinder extends CompositeBinder implements Observer {
  @BindView(R.id.list) public RecyclerView mRecyclerView;
  @BindView(R.id.loading_layout) LoadingLayout mLoadingLayout;
  @BindView(R.id.refresh) protected SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * This field is filled by Dagger at the start of the constructor, before any binder or callback
   * that calls it can run.
   */
  @Inject MusicServiceManager musicService;

  protected PostsPresenter presenter;
  private PostBinderConfig config;

  /**
   * Music service callbacks act only while isStateThree holds. A start marks the id of the song
   * now playing, and a completion clears all play markers.
   */
  private SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {
    @Override public void onPlayerStart() {
      if (StateNotifier.getInstance().isStateThree()) {
        SongInfo songInfo = musicService.getCurrPlayingMusic();
        presenter.updatePlayStatusById(songInfo.getSongId());
      }
    }

    @Override public void onPlayCompletion() {
      if (StateNotifier.getInstance().isStateThree()) {
        presenter.resetPlayStatus();
      }
    }
  };

  public PostsBinder(final PostsPresenter presenter, final View view, PostBinderConfig config) {
    // Injection comes first because the bindables added below and playerListener's callbacks use
    // musicService.
    Dagger.INSTANCE.injectPostsBinder(this);
    ButterKnife.bind(this, view);
    this.presenter = presenter;
    this.config = config;
    add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_feed, true));
    if (isRefreshEnabled()) {
      add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
    }
    add(new RecyclerViewScrollBinder(mRecyclerView, new RecyclerViewLoadMoreListener(presenter)));

    mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    // builder() is overridable, so subclasses can replace the item-type mapping. It reads config,
    // so the assignment above must come before this call.
    mRecyclerView.setAdapter(builder().build(presenter));
    add(new Bindable() {
      @Override public void bind() {
        musicService.addPlayerEventListener(playerListener);
        // On bind, markers are brought up to date at once instead of waiting for the next player
        // event. A playing song with a non-null info marks its id; anything else clears the
        // markers.
        if (StateNotifier.getInstance().isStateThree()) {
          SongInfo currPlayingMusic = musicService.getCurrPlayingMusic();
          if (currPlayingMusic != null && musicService.isPlaying()) {
            presenter.updatePlayStatusById(currPlayingMusic.getSongId());
          } else {
            PostsBinder.this.presenter.resetPlayStatus();
          }
        }
        // Observing StateNotifier lets update() clear the markers when the state leaves
        // isStateThree.
        StateNotifier.getInstance().addObserver(PostsBinder.this);
      }

      @Override public void unbind() {
        StateNotifier.getInstance().deleteObserver(PostsBinder.this);
        musicService.removePlayerEventListener(playerListener);
      }
    });
    add(new Bindable() {

      @Override public void bind() {
        // The anonymous Bindable itself is the subscriber, so its @Subscribe methods get events on
        // the main thread only while bound.
        EventBus.getDefault().register(this);
        Logger.debug("PostsBinder", "register" + this);
      }

      @Override public void unbind() {
        EventBus.getDefault().unregister(this);
        Logger.debug("PostsBinder", "unRegister" + this);
      }

      @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(PostRefreshEvent event) {
        throw null;
      }

      @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(PostUpdatedEvent event) {
        presenter.markFollowed(event.post.postId);
      }

      @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(PostChangedEvent event) {
        presenter.updateAudioTitle(event.postId, event.status);

      }

      @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(PostDeletedEvent event) {
        presenter.removeByItemId(event.post.postId);
      }
    });
    // After each refresh that leaves the list non-empty, markers are reapplied from
    // AudioMediaPlayer. Ordinal 0 marks the current id as playing, ordinal 1 marks it as loading,
    // and any other status marks nothing.
    presenter.addPropertyChangeListener("refreshed", new PropertyListener() {
      @Override public void propertyChanged() {
        if (!presenter.isEmpty()) {
          switch (AudioMediaPlayer.getInstance().getPlayStatus().ordinal()) {
            case 0:
              presenter.markPlaying(AudioMediaPlayer.getInstance().getCurrentId());
              break;
            case 1:
              presenter.markLoading(AudioMediaPlayer.getInstance().getCurrentId());
              break;
          }
          // When isStateThree holds, the music service's state is applied after the
          // AudioMediaPlayer step: its playing song is marked, or all markers are reset.
          if(StateNotifier.getInstance().isStateThree()) {
            if (musicService.isPlaying()) {
              SongInfo songInfo = musicService.getCurrPlayingMusic();
              presenter.updatePlayStatusById(songInfo.getSongId());
            } else {
              presenter.resetPlayStatus();
            }
          }
        }
      }
    });
    // Relays AudioMediaPlayer prepare, start and completion callbacks to this same presenter while
    // bound.
    add(new PlayerListenerBinder(this, presenter));
  }

  /**
   * This always returns true here, so the swipe-refresh binder is added unless a subclass
   * overrides this to return false.
   */
  public boolean isRefreshEnabled() {
    return true;
  }

  /**
   * Maps each Post.ITEM_TYPE entry, indexes 0 through 13, to a mapper. Several indexes share a
   * mapper class: 0 and 2 both use PostMapper, 5 and 6 use FeedQuestionMapper, and 10 to 12 use
   * ActivePostMapper. Each call creates fresh mapper instances.
   */
  protected RecyclerListAdapter.Builder builder() {
    RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
    builder.addMapper(Post.ITEM_TYPE[0], new PostMapper(config));
    builder.addMapper(Post.ITEM_TYPE[1], new SongPostMapper(config.enableProfile));
    builder.addMapper(Post.ITEM_TYPE[2], new PostMapper(config));
    builder.addMapper(Post.ITEM_TYPE[3], new QuestionPostMapper(config));
    builder.addMapper(Post.ITEM_TYPE[4], new AudioQuestionPostMapper(config, true));
    builder.addMapper(Post.ITEM_TYPE[5], new FeedQuestionMapper());
    builder.addMapper(Post.ITEM_TYPE[6], new FeedQuestionMapper());
    builder.addMapper(Post.ITEM_TYPE[7], new AudioMusicPostMapper());
    builder.addMapper(Post.ITEM_TYPE[8], new UnknownPostMapper(config));
    builder.addMapper(Post.ITEM_TYPE[9], new GuidePostMapper());
    builder.addMapper(Post.ITEM_TYPE[10], new ActivePostMapper());
    builder.addMapper(Post.ITEM_TYPE[11], new ActivePostMapper());
    builder.addMapper(Post.ITEM_TYPE[12], new ActivePostMapper());
    builder.addMapper(Post.ITEM_TYPE[13], new TaobaoPostMapper());
    return builder;
  }

  /**
   * StateNotifier callback. Leaving isStateThree clears all play markers, entering it does nothing
   * here, and the observable and arg are not read.
   */
  @Override
  public void update(Observable o, Object arg) {
    if (!StateNotifier.getInstance().isStateThree()) {
      presenter.resetPlayStatus();
    }
  }
}
