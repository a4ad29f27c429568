/*
 * Finds the toolbar, RecyclerView, loading layout and swipe-refresh layout in the view given to
 * ButterKnife.bind and assigns them to InviteCodesBinder's @BindView fields.
 */
package com.cyrenex.music.invitecode.binder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class InviteCodesBinder_ViewBinding implements Unbinder {
    @UiThread
    public InviteCodesBinder_ViewBinding(InviteCodesBinder target, View source) {
        // ButterKnife's findRequiredViewAsType throws if an id is missing or its view has the
        // wrong type. The layout must therefore contain toolbar, list, loading_layout and refresh
        // with these classes.
        target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
