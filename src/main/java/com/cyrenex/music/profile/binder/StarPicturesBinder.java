/*
 * Binds the star pictures screen to one StarPicturesPresenter: a back button, an empty state shown
 * on the loading layout with the empty_star_pic text, and a vertical list whose adapter renders
 * items through the mappers registered for their type keys.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.mapper.StarImageMapper;
import com.cyrenex.music.post.presenter.StarPicturesPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.widget.LoadingLayout;

public class StarPicturesBinder extends CompositeBinder {
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.back)
    View mBack;

    public StarPicturesBinder(final BaseFragment fragment, View view, StarPicturesPresenter presenter) {
        // Views must be bound before the binders below use them.
        ButterKnife.bind(this, view);
        add(new BackButtonBinder(fragment, mBack));
        // When the presenter's content is empty, this binder uses the loading layout to show the
        // empty_star_pic message.
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_star_pic));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        // Only the "picture" key has a mapper, so items with any other key have none here.
        builder.register("picture", new StarImageMapper());
        mRecyclerView.setAdapter(builder.build(presenter));
    }
}
