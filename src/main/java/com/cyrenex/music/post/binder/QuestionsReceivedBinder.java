/*
 * Wires the received-questions screen. It binds its views, sets up the list, and attaches child
 * binders that connect a QuestionsReceivedPresenter to the empty state, pull-to-refresh, the list
 * contents and a mail-receive icon. The presenter holds the shared state. RefreshQuestionsEvent
 * messages on the EventBus make it refresh, its "mailReceiveEnable" property drives the icon
 * image, and clicks on the icon call toggleMailReceive.
 */
package com.cyrenex.music.post.binder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.common.adapter.PresenterDataSource;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.ListBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.event.RefreshQuestionsEvent;
import com.cyrenex.music.feed.QuestionItemFactory;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.presenter.QuestionsReceivedPresenter;
import com.cyrenex.music.widget.AlphaInAnimator;
import com.cyrenex.music.widget.LoadingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionsReceivedBinder extends CompositeBinder {
    @BindView(R.id.list) protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh) protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loading_layout) protected LoadingLayout mLoadingLayout;
    @BindView(R.id.mail_receive) ImageView mMailReceive;

    public QuestionsReceivedBinder(final QuestionsReceivedPresenter presenter, final View view) {
        // Must run first because it fills the four @BindView fields, and every following step
        // reads them.
        ButterKnife.bind(this, view);

        {
            //list
            mRecyclerView.setItemAnimator(new AlphaInAnimator());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // Both registered item types use the same factory type, each given the presenter, so
            // question items of either type are built the same way.
            mRecyclerView.setAdapter(new RecyclerListAdapter.Builder()
                    .register(Post.ITEM_TYPE[5], new QuestionItemFactory(presenter))
                    .register(Post.ITEM_TYPE[6], new QuestionItemFactory(presenter))
                    .build(presenter));
        }

        add(new EmptyStateBinder(presenter, mLoadingLayout));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new ListBinder(mRecyclerView, new PresenterDataSource(presenter)));
        // The anonymous binder is itself the EventBus subscriber. It is registered on bind and
        // unregistered on unbind, so events reach it only in between.
        add(new LifecycleBinder() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }

            // Delivered on the main thread, so the presenter refresh always starts from there.
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(RefreshQuestionsEvent event) {
                presenter.refresh();
            }
        });

        // Registered directly on the presenter rather than added as a child binder. Each change
        // makes the icon visible and picks the all-mail or followed-only image from
        // getMailReceiveEnable, which reports true until a setting has been loaded.
        presenter.addPropertyChangeListener("mailReceiveEnable", new PropertyListener() {
            @Override
            public void propertyChanged() {
                boolean enable = presenter.getMailReceiveEnable();
                mMailReceive.setVisibility(View.VISIBLE);
                if (enable) {
                    mMailReceive.setImageResource(R.drawable.ic_mail_all);
                } else {
                    mMailReceive.setImageResource(R.drawable.ic_mail_followed_only);
                }
            }
        });
        add(new ClickBinder(mMailReceive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleMailReceive();
            }
        }));
    }
}
