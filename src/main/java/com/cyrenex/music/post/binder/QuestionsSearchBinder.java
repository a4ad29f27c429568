/*
 * Holds the list and refresh views of a search screen for view binding. It declares no constructor
 * and adds no child binders.
 */
package com.cyrenex.music.post.binder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;

public class QuestionsSearchBinder extends CompositeBinder {
    @BindView(R.id.list) protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh) protected SwipeRefreshLayout mSwipeRefreshLayout;


}
