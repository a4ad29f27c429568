/*
 * Fills GroupsSquareBinder's list, refresh and loading_layout fields from the given view through
 * required, type-checked lookups; a missing id or a wrong view class makes binding fail. unbind is
 * empty, so nothing is cleared when the binder is released.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class GroupsSquareBinder_ViewBinding implements Unbinder {
    @UiThread
    public GroupsSquareBinder_ViewBinding(GroupsSquareBinder target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
    }
}
