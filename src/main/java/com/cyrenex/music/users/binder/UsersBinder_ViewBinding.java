/*
 * Assigns UsersBinder's five view fields from the given root by ID, including the tips ImageView
 * that UsersBinder hides or shows. findRequiredViewAsType throws when an ID is absent or the view
 * has another type, and the quoted field name appears in the message. Any layout used with
 * UsersBinder must therefore contain all five IDs.
 */
package com.cyrenex.music.users.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class UsersBinder_ViewBinding implements Unbinder {
    @UiThread
    public UsersBinder_ViewBinding(UsersBinder target, View source) {
        target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsView'", ImageView.class);
    }

    /**
     * No references are cleared on unbind, so the fields stay set.
     */
    @Override
    public void unbind() {
    }

}
