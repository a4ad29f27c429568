/*
 * Assigns the recycler view, loading layout, refresh layout, toolbar and play button of a
 * SongFeedsBinder from the given root view. ButterKnife's required helpers throw when an id is
 * absent or the view is not of the requested class, so a layout missing any of these five ids
 * fails at bind time. unbind is empty and the fields keep their references.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class SongFeedsBinder_ViewBinding implements Unbinder {

    @UiThread
    public SongFeedsBinder_ViewBinding(SongFeedsBinder target,
                                       View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.list, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout,
                "field 'mLoadingLayout'", LoadingLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.refresh, "field 'mSwipeRefreshLayout'",
                SwipeRefreshLayout.class);
        target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
        target.play = Utils.findRequiredViewAsType(source,
                R.id.play, "field 'play'",
                TextView.class);
    }

    @Override
    public void unbind() {
    }
}
