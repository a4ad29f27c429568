/*
 * Drives the chat-record screen: a list of past robot messages with a floating date header that
 * shows the day of the first visible row. The constructor binds the views and disables
 * pull-to-refresh. It then registers child binders for the toolbar, refresh, load-more, empty
 * state and an EventBus subscriber that removes deleted messages. It installs a
 * RobotChatRecordMessageAdapter with three item-type factories. On every scroll the header is
 * moved and its text refreshed through updateDateHeader, which ScrollToLatestTask also calls once
 * the data first loads.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.event.MessageDeletedEvent;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.robot.RobotChatRecordMessageAdapter;
import com.cyrenex.music.robot.message.RobotImageCardMessageRecordFactory;
import com.cyrenex.music.robot.message.RobotSongMessageRecordFactory;
import com.cyrenex.music.robot.message.RobotUnknownMessageFactory;
import com.cyrenex.music.robot.presenter.RobotChatRecordPresenter;
import com.cyrenex.music.widget.LoadingLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RobotChatRecordMessagesBinder extends CompositeBinder {

    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loading_layout)
    protected LoadingLayout mLoadingLayout;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    /**
     * The header's height is sampled on scroll-state changes and stays 0 until the first one.
     * Until then the push-up check compares against zero, so the header moves by exactly the next
     * row's top.
     */
    private int dateHeight;

    /**
     * Also read by ScrollToLatestTask in this package.
     */
    protected RobotChatRecordPresenter presenter;

    public RobotChatRecordMessagesBinder(final BaseFragment baseFragment, final RobotChatRecordPresenter robotChatRecordPresenter, View view) {
        ButterKnife.bind(this, view);
        this.presenter = robotChatRecordPresenter;

        // Disabled before LoadingRefreshBinder is given the layout.
        this.mSwipeRefreshLayout.setEnabled(false);

        add(new ToolbarBinder(baseFragment, mWToolbar));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, robotChatRecordPresenter));
        add(new RecyclerViewScrollBinder(mRecyclerView, new RecyclerViewLoadMoreListener(robotChatRecordPresenter)));
        add(new EmptyStateBinder(robotChatRecordPresenter, mLoadingLayout));
        // Adds the EventBus subscriber built by getBindable as one more child.
        add(getBindable(robotChatRecordPresenter));

        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Keys come from BaseRobotMessage.ITEM_TYPE: 0 is song records, 1 is image cards and 2 is
        // the unknown-message factory, which gets the true flag.
        HashMap<String, ItemAdapter<BaseRobotMessage>> itemAdapter = new HashMap<>();
        itemAdapter.put(BaseRobotMessage.ITEM_TYPE[0], new RobotSongMessageRecordFactory());
        itemAdapter.put(BaseRobotMessage.ITEM_TYPE[1], new RobotImageCardMessageRecordFactory());
        itemAdapter.put(BaseRobotMessage.ITEM_TYPE[2], new RobotUnknownMessageFactory(true));
        mRecyclerView.setAdapter(new RobotChatRecordMessageAdapter(itemAdapter, presenter));

        // The listener shares this layoutManager, so its deferred scroll recomputes the header
        // from the new first visible row.
        robotChatRecordPresenter.addPropertyChangeListener("dataInit", new DateChangeListener(this, robotChatRecordPresenter, layoutManager));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                boolean transY = false;

                // If there is no valid first row (for example -1 while the list is empty) or the
                // position is past the data, the header goes back to its resting spot.
                if (firstVisiblePosition < 0 || firstVisiblePosition > robotChatRecordPresenter.size() - 1) {
                    mDate.setY(0);
                } else {
                    int nextVisibleItem = firstVisiblePosition + 1;

                    // the header is pushed up when the next item starts a new day
                    if (nextVisibleItem >= 0 && nextVisibleItem < robotChatRecordPresenter.size()) {
                        // Compares the next row with the one above it; a day change between them
                        // means the header has to be pushed. For example, if rows 4 and 5 fall on
                        // different days and row 4 is first visible, transY becomes true.
                        if (nextVisibleItem != 0) {
                            long pre = robotChatRecordPresenter.get(nextVisibleItem - 1).createdTimeMillis;
                            boolean sameTime = TimeFormatter.isSameDay(robotChatRecordPresenter.get(nextVisibleItem).createdTimeMillis, pre);
                            transY = !sameTime;
                        } else if (!robotChatRecordPresenter.hasMoreBefore()) {
                            transY = true;
                        }
                    }

                    // This returns null when that row is not laid out, which leaves the header at
                    // 0.
                    View nextView = layoutManager.findViewByPosition(nextVisibleItem);

                    if (transY && nextView != null) {
                        Logger.debugFormat("ChannelMessagesBinder", "top %d", nextView.getTop());
                        int top = nextView.getTop();
                        // Worked example: with dateHeight 40, a next-row top of 25 gives
                        // setY(-15), so the header slides up as the new day's row arrives. At a
                        // top of 41 it returns to 0.
                        if (top <= dateHeight) {
                            mDate.setY(top - dateHeight);
                        } else {
                            mDate.setY(0);
                        }
                    } else {
                        mDate.setY(0);
                    }
                }

                // Text and visibility are refreshed on every scroll callback, after the position
                // has been set.
                updateDateHeader(RobotChatRecordMessagesBinder.this, layoutManager, presenter);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Height is sampled whenever the scroll state changes, so onScrolled uses the last
                // value read here.
                dateHeight = mDate.getHeight();
            }
        });

    }

    /**
     * Returns a child that subscribes itself on bind and unsubscribes on unbind, so deletion
     * events reach the presenter only while it is bound.
     */
    private Bindable getBindable(final RobotChatRecordPresenter presenter) {
        return new Bindable() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            // Delivered on the main thread, so the presenter's list changes on the UI thread.
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(MessageDeletedEvent event) {
                presenter.removeByItemId(event.messageId);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }
        };
    }

    /**
     * Shows the day of the first visible row in the header, or hides the header when no row is
     * visible or the position is at or past the presenter's size. It is static so
     * ScrollToLatestTask can call it with the binder, manager and presenter it holds.
     */
    static void updateDateHeader
            (RobotChatRecordMessagesBinder binder,
             LinearLayoutManager layoutManager, RobotChatRecordPresenter recordPresenter) {

        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisiblePosition < 0 || firstVisiblePosition >= recordPresenter.size()) {
            binder.mDate.setVisibility(View.GONE);
        } else {
            BaseRobotMessage robotMessage = recordPresenter.get(firstVisiblePosition);
            CommonUtils.setDateText(binder.mDate, robotMessage.createdTimeMillis, 0);
            binder.mDate.setVisibility(View.VISIBLE);
        }
    }
}
