/*
 * Connects the region list layout to a RegionsPresenter by composing child binders for
 * pull-to-refresh, the toolbar, the empty state, scroll-to-top and load-more paging, then sets up
 * the list adapter and an event bus subscriber. All of this work happens in the constructor, so
 * the views must be found before any child binder receives them. Rows of type "region" are drawn
 * by RegionChooseMapper, and a BackEvent posted on the bus closes the screen.
 */
package com.cyrenex.music.region;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.binder.ScrollToTopBinder;
import com.cyrenex.music.event.BackEvent;
import com.cyrenex.music.mapper.RegionChooseMapper;
import com.cyrenex.music.presenter.RegionsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.widget.LoadingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegionsChooseBinder extends CompositeBinder {

    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    public RegionsChooseBinder(final BaseFragment fragment, RegionsPresenter presenter, View view) {
        // Must come first, because the @BindView fields stay null until this call fills them from
        // the view.
        ButterKnife.bind(this, view);
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));//刷新
        add(new ToolbarBinder(fragment, mWToolbar));//toolbar
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_user, true));
        add(new ScrollToTopBinder(mList, mWToolbar));
        add(new RecyclerViewScrollBinder(mList, new RecyclerViewLoadMoreListener(presenter)));//加载更多
        mList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        // The adapter takes its rows from the presenter, and only the "region" item type is
        // registered with a mapper.
        RecyclerListAdapter.Builder<Object> builder = new RecyclerListAdapter.Builder<>();
        builder.register("region", new RegionChooseMapper());
        mList.setAdapter(builder.build(presenter));
        // Bus registration follows this binder's bind and unbind, so events arrive only while it
        // is bound. The subscriber is the anonymous Bindable itself, which holds the @Subscribe
        // method.
        add(new Bindable() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(BackEvent event) {
                // ThreadMode.MAIN delivers the event on the main thread, which this activity call
                // needs.
                fragment.getActivity().onBackPressed();
            }
            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }
        });
    }
}
