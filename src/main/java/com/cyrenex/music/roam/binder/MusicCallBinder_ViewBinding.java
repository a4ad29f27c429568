/*
 * Fills MusicCallBinder's list, loading_layout and refresh fields from the root view through
 * required, type-checked lookups; it can set the protected refresh field because it shares the
 * package. Binding fails if any id is missing or has another view type, and the empty unbind
 * clears nothing.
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

public class MusicCallBinder_ViewBinding implements Unbinder {
    @UiThread
    public MusicCallBinder_ViewBinding(MusicCallBinder target, View source) {
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
