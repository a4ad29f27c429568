/*
 * Wires the discover-categories screen. It shows a vertical list of category groups, and rows
 * typed "empty_header" get a recommendation block driven by the presenter's
 * recommendSwapQuestionsPresenter. It also sets up pull-to-refresh, an empty-state layout and a
 * create button. The constructor does all the setup, and the child binders added to the composite
 * carry the ongoing behaviour.
 */
package com.cyrenex.music.post.binder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.mapper.QuestionCategoryGroupMapper;
import com.cyrenex.music.mapper.RecommendSwapQuestionsMapper;
import com.cyrenex.music.post.QuestionEditActivity;
import com.cyrenex.music.post.presenter.DiscoverCategoryQuestionsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.widget.LoadingLayout;

public class DiscoverCategoryQuestionsBinder extends CompositeBinder {
    @BindView(R.id.loading_layout)
    protected LoadingLayout mLoadingLayout;
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.create)
    View mCreate;

    public DiscoverCategoryQuestionsBinder(DiscoverCategoryQuestionsPresenter presenter, View rootView) {
        // Must come first, since every following line reads the bound view fields.
        ButterKnife.bind(this, rootView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        mRecyclerView.setAdapter(new RecyclerListAdapter.Builder<>()
                .add("QuestionCategoryGroup", new QuestionCategoryGroupMapper())
                .add("empty_header", new RecommendSwapQuestionsMapper(presenter.recommendSwapQuestionsPresenter))
                .build(presenter));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new EmptyStateBinder(presenter, mLoadingLayout));
        // Tapping create opens QuestionEditActivity with the root view's context and a null second
        // argument.
        add(new ClickBinder(mCreate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rootView is captured by this inner class, so it must stay effectively final;
                // reassigning it in the constructor would stop this from compiling.
                QuestionEditActivity.start(rootView.getContext(), null);
            }
        }));
    }

}
