package com.cyrenex.music.binder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.common.adapter.PresenterDataSource;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.fragment.BaseFragment;
import com.cyrenex.music.R;
import com.cyrenex.music.mapper.RoamStatusMapper;
import com.cyrenex.music.presenter.RoamStatusPresenter;
import com.cyrenex.music.widget.LoadingLayout;

/**
 * Screen listing roam states, with pull-to-refresh, a loading/empty view and a close button that
 * acts as back.
 */
public class RoamStatusBinder extends CompositeBinder {
    @BindView(R.id.close)
    View mClose;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    public RoamStatusBinder(final BaseFragment fragment,
                            RoamStatusPresenter presenter, View root) {
        ButterKnife.bind(this, root);
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        // R.string.empty_user is the text EmptyStateBinder is given for the empty state.
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_user));
        add(new ListBinder(mList, new PresenterDataSource(presenter)));
        add(new ClickBinder(this.mClose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.getActivity().onBackPressed();
            }
        }));

        // The layout manager and the adapter are both set on mList. Rows of type roamEmotion are
        // built by RoamStatusMapper with the same presenter, so each row selects through it.
        this.mList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        builder.register("roamEmotion", new RoamStatusMapper(presenter));
        this.mList.setAdapter(builder.build(presenter));

    }
}
