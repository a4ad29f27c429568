/*
 * Wires the picture-history picker: a back button, a finish button, an empty state, and a
 * four-column grid of PictureSelectMapper items drawn from PostPicturesPresenter. The selection
 * lives in the presenter. Finishing posts the selected list as a PicturesSelectedEvent on the
 * default EventBus and then leaves the screen.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.event.PicturesSelectedEvent;
import com.cyrenex.music.mapper.PictureSelectMapper;
import com.cyrenex.music.profile.MineHistoryPostPicsFragment;
import com.cyrenex.music.profile.presenter.PostPicturesPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.widget.LoadingLayout;
import com.tencent.qcloud.picture.internal.ui.widget.MediaGridInset;

import org.greenrobot.eventbus.EventBus;

public class MineHistoryPostPicsBinder extends CompositeBinder {

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.back)
    View mBack;

    @BindView(R.id.finish)
    View mFinish;


    public MineHistoryPostPicsBinder(MineHistoryPostPicsFragment fragment,View view, PostPicturesPresenter presenter) {
        // Fills the view fields before they are handed to the child binders below.
        ButterKnife.bind(this, view);
        add(new BackButtonBinder(fragment, mBack));

        add(new ClickBinder(mFinish, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the selection before calling onBackPressed, so the event carries the
                // presenter's list as it stands at the tap.
                EventBus.getDefault().post(new PicturesSelectedEvent(presenter.getSelectedPictures()));
                fragment.getActivity().onBackPressed();
            }
        }));

        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_history_pic));

        presenter.addPropertyChangeListener("selectedPictures", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Finish is enabled only while at least one picture is selected. This runs only
                // when selectedPictures changes, so before the first change the button keeps
                // whatever state the layout gives it.
                mFinish.setEnabled(!app.util.CommonUtils.isEmpty(presenter.getSelectedPictures()));
            }
        });

        // The span count of 4 here and in MediaGridInset must match, or the spacing is computed
        // for the wrong number of columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        // Items of type "picture" are drawn through PictureSelectMapper, and the adapter is built
        // with the presenter as its data source.
        builder.register("picture", new PictureSelectMapper());
        mRecyclerView.setAdapter(builder.build(presenter));
        int spacing = fragment.getResources().getDimensionPixelSize(
                R.dimen.media_grid_spacing);
        mRecyclerView.addItemDecoration(new MediaGridInset(4, spacing, false));
    }
}
