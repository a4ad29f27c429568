/*
 * Fills the four view fields of a RegionsChooseBinder from a root view by id, as the binding that
 * ButterKnife.bind uses for that class. Each lookup is required and typed, so a layout that lacks
 * one of the ids, or holds a view of another type, makes this constructor throw instead of leaving
 * a null field. unbind keeps no references and does nothing.
 */
package com.cyrenex.music.region;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class RegionsChooseBinder_ViewBinding implements Unbinder {
    @UiThread
    public RegionsChooseBinder_ViewBinding(RegionsChooseBinder target, View source) {
        target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
