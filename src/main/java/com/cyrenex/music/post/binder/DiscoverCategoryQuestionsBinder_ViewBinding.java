/*
 * Assigns the four view fields of a DiscoverCategoryQuestionsBinder by looking each id up in the
 * source view. mCreate stays a plain View, while the others are checked and cast to their field
 * types. All lookups are required, so a missing id throws and the binder's constructor never
 * reaches its list setup.
 */
package com.cyrenex.music.post.binder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class DiscoverCategoryQuestionsBinder_ViewBinding implements Unbinder {
    @UiThread
    public DiscoverCategoryQuestionsBinder_ViewBinding(DiscoverCategoryQuestionsBinder binder, View source) {
        binder.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        binder.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        binder.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        binder.mCreate = Utils.findRequiredView(source, R.id.create, "field 'mCreate'");
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
