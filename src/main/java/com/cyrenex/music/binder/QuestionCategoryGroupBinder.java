/*
 * Sets up one category group: a two-column grid RecyclerView and a title label. The list's adapter
 * maps items through CategoryQuestionMapper under the "postType" key and is fed by the group
 * presenter's categoriesPresenter. TitleBinder keeps the title label up to date.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.mapper.CategoryQuestionMapper;
import com.cyrenex.music.presenter.QuestionCategoryGroupPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;

public class QuestionCategoryGroupBinder extends CompositeBinder {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    public QuestionCategoryGroupBinder(View view, QuestionCategoryGroupPresenter presenter) {
        ButterKnife.bind(this, view);

        // The layout manager and adapter are set once in the constructor, not in bind(); a span
        // count of 2 places two items per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        builder.add("postType", new CategoryQuestionMapper());
        mRecyclerView.setAdapter(builder.build(presenter.categoriesPresenter));
        add(new TitleBinder(this, presenter));

    }
}
