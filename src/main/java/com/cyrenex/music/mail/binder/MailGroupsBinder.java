/*
 * Builds the screen listing mail groups in a two-column grid. It extends the shared posts binder
 * with the feeds config, then adds a back button and an empty-state message. The adapter comes
 * from builder(), which extends the base item types with a mail group cell. Each cell then gets
 * its own MailGroupBinder through MailGroupItem.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.R;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.PostsBinder;
import com.cyrenex.music.mail.MailGroupsFragment;
import com.cyrenex.music.mail.items.MailGroupItem;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.widget.LoadingLayout;

public class MailGroupsBinder extends PostsBinder {
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.back)
    View mBack;

    public MailGroupsBinder(MailGroupsFragment mailGroupsFragment, PostsPresenter presenter, View view) {
        super(presenter, view, PostBinderConfig.feeds);
        // Binds this class's own fields after the base constructor. They must be set before mBack,
        // mLoadingLayout and mRecyclerView are used below.
        ButterKnife.bind(this, view);
        add(new BackButtonBinder(mailGroupsFragment, mBack));
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_star_pic));

        mRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        // builder() is overridable and called here, so a subclass's version decides the adapter's
        // item types.
        mRecyclerView.setAdapter(builder().build(presenter));
    }

    @Override
    public RecyclerListAdapter.Builder builder() {
        RecyclerListAdapter.Builder builder = super.builder();
        // Registers the group cell for one entry of Post.ITEM_TYPE on top of the types the base
        // builder already knows.
        builder.add(Post.ITEM_TYPE[11], new MailGroupItem());
        return builder;
    }
}
