/*
 * Resolves the list, loading layout and swipe-refresh views for PostsBinder from the source view
 * by id. Each lookup is required and type-checked, so a layout that lacks one of them fails at
 * construction. unbind releases all three, so the binder no longer holds the layout's views.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class PostsBinder_ViewBinding implements Unbinder {
    private PostsBinder target;

    @UiThread
    public PostsBinder_ViewBinding(PostsBinder target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PostsBinder target = this.target;
        if (target == null) {
            return;
        }
        // Nulling the target first makes any later unbind return at the check above.
        this.target = null;
        target.mRecyclerView = null;
        target.mLoadingLayout = null;
        target.mSwipeRefreshLayout = null;
    }
}
