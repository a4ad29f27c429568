/*
 * Copies the five views a BroadcastingSongFeedsBinder needs from a root view into its fields, and
 * clears those fields again when unbound.
 */
package com.cyrenex.music.binder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class BroadcastingSongFeedsBinder_ViewBinding implements Unbinder {
    private BroadcastingSongFeedsBinder target;

    /**
     * Every lookup is required, so a layout missing the list, loading layout, refresh, toolbar or
     * tip id fails right here rather than later through a null field. mBroadcastTip is looked up
     * as a plain View, without a type check.
     */
    public BroadcastingSongFeedsBinder_ViewBinding(BroadcastingSongFeedsBinder broadcastingSongFeedsBinder, View view) {
        this.target = broadcastingSongFeedsBinder;
        broadcastingSongFeedsBinder.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        broadcastingSongFeedsBinder.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        broadcastingSongFeedsBinder.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        broadcastingSongFeedsBinder.mWToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
        broadcastingSongFeedsBinder.mBroadcastTip = Utils.findRequiredView(view, R.id.broadcast_tip, "field 'mBroadcastTip'");
    }

    @Override
    public void unbind() {
        BroadcastingSongFeedsBinder target = this.target;
        // Once target is null, repeated unbind calls return without effect.
        if (target == null) {
            return;
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mLoadingLayout = null;
        target.mSwipeRefreshLayout = null;
        target.mWToolbar = null;
        target.mBroadcastTip = null;
    }
}
