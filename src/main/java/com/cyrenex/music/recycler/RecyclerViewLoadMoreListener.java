/*
 * Scroll listener that asks a ListPresenter to page in more items when scrolling stops near either
 * end of the list. onScrolled adds vertical movement to scrollOffset. When the state turns idle,
 * onScrollStateChanged uses the sign of that sum and the layout's reverse setting to pick a
 * direction. It then checks the visible positions against loadThreshold, calls loadAfter or
 * loadBefore if the presenter reports more items, and resets the sum.
 */
package com.cyrenex.music.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.common.presenter.ListPresenter;

public class RecyclerViewLoadMoreListener extends RecyclerView.OnScrollListener {
    private final ListPresenter<?> presenter;
    private int scrollOffset = 0;         //listView偏移量
    private final int loadThreshold;

    public RecyclerViewLoadMoreListener(ListPresenter<?> presenter) {
        this.presenter = presenter;
        // The default threshold is two items from either end.
        this.loadThreshold = 2;
    }

    public RecyclerViewLoadMoreListener(ListPresenter<?> presenter, int loadThreshold) {
        this.presenter = presenter;
        this.loadThreshold = loadThreshold;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // No new page is requested while one is loading. scrollOffset is not reset here, so
            // the next idle event still sees the movement accumulated so far.
            if (presenter.getLoading()) {
                return;
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            boolean reverseLayout = linearLayoutManager.getReverseLayout();
            boolean stackFromEnd = linearLayoutManager.getStackFromEnd();
            int totalItemCount = linearLayoutManager.getItemCount();

            // An empty list resets the offset and requests nothing.
            if (totalItemCount == 0) {
                scrollOffset = 0;
                return;
            }

            //得到当前显示到最后一项及最前一项的Position
            int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();

            //以偏移量判断是否向上滑动
            boolean scrollUp = (reverseLayout ? scrollOffset <= 0 : scrollOffset > 0);

            // In a reverse layout scrollUp is true for a zero or negative offset, otherwise for a
            // positive one. For example, in a normal layout with 12 items, threshold 2, last
            // visible position 10 and a dy sum of 300, 10 + 2 >= 12 holds, so loadAfter runs if
            // hasMoreAfter is true.
            if (reverseLayout && stackFromEnd) {
                if (scrollUp) {
                    //如果后边只剩loadThreshold个数的item，则请求获得更多数据
                    if (lastVisiblePosition + loadThreshold >= totalItemCount) {
                        if (presenter.hasMoreAfter()) {
                            presenter.loadAfter();
                        }
                    }
                }
            } else if (scrollUp) {
                //如果后边只剩loadThreshold个数的item，则请求获得更多数据
                if (lastVisiblePosition + loadThreshold >= totalItemCount) {
                    if (presenter.hasMoreAfter())
                        presenter.loadAfter();
                }
            } else {
                // Reached when scrollUp is false, except in the reverse layout with stackFromEnd,
                // which never loads earlier items.
                if (firstVisiblePosition < loadThreshold) {
                    if (presenter.hasMoreBefore()) {
                        presenter.loadBefore();
                    }
                }
            }

            // Reset after each idle check, so the direction of the next gesture is measured from
            // zero.
            scrollOffset = 0;

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollOffset += dy;
    }

}
