/*
 * Shows a user's photo wall as a grid inside a container. The grid's width and left offset depend
 * on the photo count. With no photos it shows an add placeholder or hides the container entirely.
 * The adapter and an "items" listener both use presenter.photosPresenter. The grid geometry is
 * computed once in the constructor and captured by the listener.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.mapper.PhotoWallMapper;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.MineFMCardActivity;
import com.cyrenex.music.recycler.RecyclerListAdapter;

public class PhotoWallListBinder extends CompositeBinder {
    @BindView(R.id.photo_list)
    RecyclerView list;

    @BindView(R.id.empty_photo_list)
    ImageView emptyAdd;

    public PhotoWallListBinder(final FrameLayout container, final UserPresenter presenter, final boolean showAdd) {
        super();
        ButterKnife.bind(this, container);
        // Grid columns and column width derived from the usable screen width and the item size
        int screenWidth = CommonUtils.getScreenWidth(Application.getInstance()) - 2 * CommonUtils.dpToPx(Application.getInstance(), 20);
        final int itemSize = CommonUtils.dpToPx(Application.getInstance(), 140);
        // Integer arithmetic throughout. For example, with a 960 px usable width and a 420 px
        // itemSize: totalMargin = 540 / 8 = 67, spanCount = 960 / 67 + 1 = 15, and columnWidth =
        // 960 / 15 = 64.
        int totalMargin = (screenWidth - itemSize) / 8;
        final int spanCount = screenWidth / totalMargin + 1;
        final int columnWidth = screenWidth / spanCount;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(list.getContext(), spanCount);
        list.setLayoutManager(gridLayoutManager);
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder();
        builder.add("picture", new PhotoWallMapper(presenter));
        list.setAdapter(builder.build(presenter.photosPresenter));

        presenter.photosPresenter.initializeAndAddPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                int itemCount = presenter.photosPresenter.size();
                if (itemCount > 0) {
                    // Resize and shift the list so it fits the current number of photos
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)list.getLayoutParams();
                    // The width grows by one columnWidth per extra photo. With the numbers above
                    // and 3 photos: realWidth = 420 + 64 * 2 = 548 and realLeftMargin = 420 + 548
                    // / 15 * 2 = 492. That gives a leftMargin of -56.
                    int realWidth = itemSize + columnWidth * (itemCount - 1);
                    int realLeftMargin = itemSize + realWidth / spanCount * (itemCount - 1);
                    lp.width = realWidth;
                    lp.leftMargin = realLeftMargin - realWidth;
                    list.setLayoutParams(lp);
                    container.setVisibility(View.VISIBLE);
                    emptyAdd.setVisibility(View.GONE);
                } else if (showAdd) {
                    container.setVisibility(View.VISIBLE);
                    emptyAdd.setVisibility(View.VISIBLE);
                } else {
                    container.setVisibility(View.GONE);
                }
            }
        });

        // The placeholder opens MineFMCardActivity only when showAdd is true. Otherwise it has no
        // click handling from this binder.
        if (showAdd) {
            add(new ClickBinder(emptyAdd, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new IntentBuilder(MineFMCardActivity.class).start(emptyAdd.getContext());
                }
            }));
        }
    }

}
