/*
 * Looks up the list, the loading layout, the swipe-refresh layout and the toolbar of
 * MineSongsCollectedBinder by id in the source view. Each is checked against its expected type
 * before it is stored in the binder's field. A missing or mistyped view makes the lookup fail,
 * with the quoted field name in the message.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class MineSongsCollectedBinder_ViewBinding implements Unbinder {
    @UiThread
    public MineSongsCollectedBinder_ViewBinding(MineSongsCollectedBinder target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    }

    public void unbind() {
    }

}
