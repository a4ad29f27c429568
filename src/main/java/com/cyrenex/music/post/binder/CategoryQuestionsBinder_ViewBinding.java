/*
 * Fills the five view fields of a CategoryQuestionsBinder from the source view by resource id,
 * casting each to its field type except mBack, which stays a plain View. ButterKnife.bind in the
 * binder's constructor reaches this class. Every lookup is required, so a layout missing any of
 * these ids throws before the binder touches its views.
 */
package com.cyrenex.music.post.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class CategoryQuestionsBinder_ViewBinding implements Unbinder {
    @UiThread
    public CategoryQuestionsBinder_ViewBinding(CategoryQuestionsBinder binder, View source) {
        binder.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        binder.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        binder.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        binder.mBack = Utils.findRequiredView(source, R.id.back, "field 'mBack'");
        binder.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
