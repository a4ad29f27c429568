/*
 * Builds a question-collection list from a QuestionsCollectionPresenter as a recycler with fade-in
 * item animation. Empty and loading state, pull-to-refresh and list updates are added as child
 * binders. A lifecycle binder subscribes to the EventBus while bound and refreshes the presenter
 * whenever a QuestionsChangedEvent arrives.
 */
package com.cyrenex.music.post.binder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.common.adapter.PresenterDataSource;
import com.cyrenex.music.R;
import com.cyrenex.music.event.QuestionsChangedEvent;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.ListBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.item.QuestionsCollectionItemBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.presenter.QuestionsCollectionPresenter;
import com.cyrenex.music.widget.AlphaInAnimator;
import com.cyrenex.music.widget.LoadingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * * questions list binder
 *
 */

public class QuestionsCollectionBinder extends CompositeBinder {

    @BindView(R.id.list)
    protected RecyclerView      mRecyclerView;
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loading_layout)
    protected LoadingLayout     mLoadingLayout;

    public QuestionsCollectionBinder(QuestionsCollectionPresenter presenter, View mainView) {
        ButterKnife.bind(this, mainView);
        mRecyclerView.setItemAnimator(new AlphaInAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mainView.getContext()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        // Both item types, entries 5 and 6 of Post.ITEM_TYPE, use the same row binder, each built
        // with the presenter.
        builder.add(Post.ITEM_TYPE[5], new QuestionsCollectionItemBinder(presenter));
        builder.add(Post.ITEM_TYPE[6], new QuestionsCollectionItemBinder(presenter));
        mRecyclerView.setAdapter(builder.build(presenter));
        add(new EmptyStateBinder(presenter, mLoadingLayout));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new ListBinder(mRecyclerView, new PresenterDataSource(presenter)));

        add(new LifecycleBinder() {
            @Override
            public void bind() {
                // Registers this anonymous binder itself, since it holds the subscriber method.
                // EventBus rejects registering the same object twice, so bind and unbind must
                // alternate.
                EventBus.getDefault().register(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(QuestionsChangedEvent event) {
                presenter.refresh();
            }

            @Override
            public void unbind() {
                // Unregistered on unbind, so no refresh happens after the binder is unbound.
                EventBus.getDefault().unregister(this);
            }
        });
    }
}
