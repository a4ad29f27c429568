/*
 * Shows the presenter's FM rooms as a horizontal list built by FMRoomMapper. The whole section
 * view stays visible only while the presenter holds at least one item.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.mapper.FMRoomMapper;
import com.cyrenex.music.presenter.FMRoomsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;

public class FMRoomsRecommendBinder extends CompositeBinder {
    @BindView(R.id.list)
    RecyclerView list;

    public FMRoomsRecommendBinder(FMRoomsPresenter presenter, View view) {
        ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        // Horizontal orientation lays the rooms out side by side in one scrolling row instead of
        // stacking them.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(manager);
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        builder.add("fmRoom", new FMRoomMapper());
        list.setAdapter(builder.build(presenter));
        presenter.initializeAndAddPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The visibility follows the item count: with 3 rooms the section is VISIBLE, and
                // with 0 it is GONE, so it takes up no space in the parent layout.
                int size = presenter.size();
                if (size > 0) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }
}
