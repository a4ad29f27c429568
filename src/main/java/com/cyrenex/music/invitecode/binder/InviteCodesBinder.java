/*
 * Wires the invite-code list screen to its InviteCodesPresenter as child binders of this
 * composite. They cover pull-to-refresh, the toolbar, the empty state, scroll-to-top, load-more
 * paging and an EventBus subscription that refreshes the list on RefreshEvent. Last, the
 * RecyclerView gets a vertical linear layout and an adapter built over the presenter, with items
 * of type "invite_code" drawn through InviteCodeMapper.
 */
package com.cyrenex.music.invitecode.binder;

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
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.binder.ScrollToTopBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.event.RefreshEvent;
import com.cyrenex.music.invitecode.presenter.InviteCodesPresenter;
import com.cyrenex.music.mapper.InviteCodeMapper;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.widget.LoadingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请码列表界面的绑定类,关联 fragment、presenter 和 view
 */
public class InviteCodesBinder extends CompositeBinder {
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    public InviteCodesBinder(BaseFragment fragment, final InviteCodesPresenter presenter, View view) {
        ButterKnife.bind(this, view);
        //加载刷新绑定界面
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        //工具栏界面显示绑定
        add(new ToolbarBinder(fragment, mWToolbar));
        //显示列表为空是的提示信息
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_invite_code, true));
        //点击显示列表界面置顶功能绑定
        add(new ScrollToTopBinder(mList, mWToolbar));
        //加载更多事件绑定
        add(new RecyclerViewScrollBinder(mList, new RecyclerViewLoadMoreListener(presenter)));
        // This anonymous Bindable is itself the EventBus subscriber. Registering in bind and
        // unregistering in unbind limits RefreshEvent handling to the time it is bound. EventBus
        // throws if the same subscriber registers twice without unregistering.
        add(new Bindable() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            // ThreadMode.MAIN delivers the event on the main thread, whichever thread posted it.
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(RefreshEvent refreshEvent) {
                presenter.refresh();
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }
        });
        //列表显示管理器,这一个类型使每一个 item 占一行
        mList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        //列表适配器,将 invite_code 类型与对应的映射器连接起来
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder();
        builder.register("invite_code", new InviteCodeMapper());
        // The adapter reads from the same presenter that the refresh, empty-state and load-more
        // binders drive, so their updates show up in this list.
        mList.setAdapter(builder.build(presenter));
    }
}
