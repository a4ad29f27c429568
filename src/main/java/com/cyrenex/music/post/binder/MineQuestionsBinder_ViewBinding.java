/*
 * Fills the four view fields of a MineQuestionsBinder from the source view by id, each checked and
 * cast to RecyclerView, SwipeRefreshLayout, LoadingLayout or WToolbar. All lookups are required,
 * so a layout lacking one of the ids throws before the binder sets up its list and child binders.
 */
package com.cyrenex.music.post.binder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class MineQuestionsBinder_ViewBinding implements Unbinder {
    @UiThread
    public MineQuestionsBinder_ViewBinding(MineQuestionsBinder binder, View source) {
        binder.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        binder.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        binder.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        binder.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
