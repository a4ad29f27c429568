/*
 * Drives a vertical, page-snapping list of recommended FM anchors. PagerSnapHelper keeps one
 * anchor row snapped, and the scroll listener, the hi button and refreshHiState all take the
 * current anchor from that row's adapter position. A user drag that turns into settling schedules
 * a delayed message, and its handler plays that anchor's songs. When scrolling reaches idle,
 * refreshHiState updates the hi button, may post the one-time slide guide and reports the
 * position. Child binders handle the empty state, pull-to-refresh, load-more, the toolbar, hi
 * clicks and an EventBus scroll-to-top subscriber.
 */
package com.cyrenex.music.binder;

import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.CommonUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.event.GuideEvent;
import com.cyrenex.music.event.ScrollToTopEvent;
import com.cyrenex.music.mapper.FMAnchorMapper;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.RecommendFMAnchorsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.recycler.RecyclerViewScrollListener;
import com.cyrenex.music.roam.fragment.FMRecommendFragment;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.widget.LoadingLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FMRecommendsBinder extends CompositeBinder {
  @BindView(R.id.list)
  protected RecyclerView mRecyclerView;
  @BindView(R.id.loading_layout)
  LoadingLayout mLoadingLayout;
  @BindView(R.id.refresh)
  protected SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.toolbar)
  WToolbar mWToolbar;
  @BindView(R.id.hi)
  View mHi;
  RecommendFMAnchorsPresenter presenter;
  /**
   * Whether the slide guide has already been shown. It is loaded from the "roam_slide_more"
   * preference in the constructor and set true in memory by refreshHiState.
   */
  private boolean guideShown;
  // Plays the songs of the anchor snapped into view
  private Handler scrollHandler = new Handler() {
    @Override
    public void handleMessage(@NonNull Message msg) {
      if (msg.what == 0) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        View view = snapHelper.findSnapView(layoutManager);
        if (view != null) {
          int position = layoutManager.getPosition(view);
          Anchor anchor = presenter.getAnchor(position);
          // Nothing plays when the position has no anchor or its song list is empty. Null songs
          // are skipped, so [a, null, b] becomes a two-item playlist that starts at index 0.
          if (anchor != null && !CommonUtils.isEmpty(anchor.songs)) {
            ArrayList<SongInfo> playlist = new ArrayList<>(anchor.songs.size());
            for (Song song : anchor.songs) {
              if (song != null) {
                playlist.add(song.toSongInfo());
              }
            }
            MusicServiceManager.getInstance().playSongsForUser(anchor.user, playlist, 0, false);
          }
        }
      }
    }
  };
  private PagerSnapHelper snapHelper = new PagerSnapHelper();
  /**
   * Set on SCROLL_STATE_DRAGGING and cleared once that drag turns into settling. Scrolls started
   * in code, such as scrollToPosition, never set it, so they never schedule playback.
   */
  private boolean dragging = false;
  FMRecommendFragment fragment;
  private RecyclerViewScrollListener scrollListener = new RecyclerViewScrollListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      switch (newState) {
        case RecyclerView.SCROLL_STATE_SETTLING://用户手指拿开时候触发的


          break;
        case RecyclerView.SCROLL_STATE_DRAGGING:
          dragging = true;
          break;
        case RecyclerView.SCROLL_STATE_IDLE:
          refreshHiState(FMRecommendsBinder.this);
          break;
      }
      if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      } else {
        // Reschedules rather than queues: if two flings settle 400 ms apart, the first message is
        // removed, so playback starts once, 1000 ms after the second.
        if (dragging && newState == RecyclerView.SCROLL_STATE_SETTLING) {
          dragging = false;
          scrollHandler.removeMessages(0);
          scrollHandler.sendEmptyMessageDelayed(0, 1000L);
        }
      }
    }
  };

  public FMRecommendsBinder(FMRecommendFragment fragment, RecommendFMAnchorsPresenter presenter, View view) {
    this.fragment = fragment;
    ButterKnife.bind(this, view);
    // Must come after ButterKnife.bind, because snapHelper, the scroll listener and every child
    // binder below use the bound views.
    guideShown = PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).getBoolean("roam_slide_more", false);
    this.presenter = presenter;

    // Once attached, findSnapView returns the single snapped anchor row, and every position lookup
    // in this class depends on that.
    snapHelper.attachToRecyclerView(mRecyclerView);
    mRecyclerView.addOnScrollListener(scrollListener);
    add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_fm_recommend, true));
    add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
    add(new RecyclerViewScrollBinder(mRecyclerView, new RecyclerViewLoadMoreListener(presenter)));
    LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
    mRecyclerView.setLayoutManager(manager);
    RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
    builder.add("anchor", new FMAnchorMapper(mRecyclerView));
    mRecyclerView.setAdapter(builder.build(presenter));
    add(new ToolbarBinder(fragment, mWToolbar));
    // The listener removes itself first, so fireItemsChanged runs only after the first layout pass
    // and not on later layouts.
    mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        presenter.fireItemsChanged();
      }
    });
    presenter.addPropertyChangeListener("hiEnable", new PropertyListener() {
      @Override
      public void propertyChanged() {
        refreshHiState(FMRecommendsBinder.this);
      }
    });
    add(new ClickBinder(mHi, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Uses the snapped row's position. When no row is snapped, for example while the list is
        // empty, the click does nothing.
        View fromView = snapHelper.findSnapView(manager);

        if (fromView != null) {
          int from = manager.getPosition(fromView);
          presenter.sayHi(from);
        }
      }
    }));
    add(new Bindable() {
      @Override
      public void bind() {
        // The anonymous Bindable is itself the subscriber, so ScrollToTopEvent reaches it on the
        // main thread only between bind and unbind.
        EventBus.getDefault().register(this);
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      public void onMessageEvent(ScrollToTopEvent event) {
        mRecyclerView.scrollToPosition(0);
      }

      @Override
      public void unbind() {
        EventBus.getDefault().unregister(this);
        // Removing the pending message stops a fling that settled just before unbind from starting
        // playback afterwards.
        scrollHandler.removeMessages(0);
      }
    });
  }

  // Updates the hi button for the snapped anchor and shows the slide guide once
  static void refreshHiState(FMRecommendsBinder _this) {
    RecyclerView.LayoutManager layoutManager = _this.mRecyclerView.getLayoutManager();
    View view = _this.snapHelper.findSnapView(layoutManager);
    if (view != null) {
      int position = layoutManager.getPosition(view);
      // The guide event is posted at most once per binder instance: the first time a position
      // other than 0 is snapped, and only if the preference was false.
      if (!_this.guideShown && position != 0) {
        _this.guideShown = true;
        EventBus.getDefault().post(new GuideEvent(1, true));
      }
      Anchor anchor = _this.presenter.getAnchor(position);
      // A missing anchor or user counts as disabled. A user with hiSent true dims the button to
      // 0.5 alpha; otherwise it is fully opaque.
      boolean hiEnable = anchor != null && anchor.user != null && !anchor.user.hiSent;
      _this.mHi.setAlpha(hiEnable ? 1 : 0.5f);
      // Runs on every idle state and on every hiEnable change, so the presenter can receive the
      // same position more than once.
      _this.presenter.report(position);
    }
  }
}
