package com.cyrenex.music.post.binder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;

/**
 * Holds only the two bound views and adds no child binders.
 */
public class QuestionsSearchBinder extends CompositeBinder {
    @BindView(R.id.list) protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh) protected SwipeRefreshLayout mSwipeRefreshLayout;


}
