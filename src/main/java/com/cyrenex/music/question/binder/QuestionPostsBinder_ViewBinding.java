/*
 * Fills QuestionPostsBinder's list, loading layout and refresh layout from the inflated root when
 * ButterKnife.bind runs in that binder's constructor.
 */
package com.cyrenex.music.question.binder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class QuestionPostsBinder_ViewBinding implements Unbinder {
    @UiThread
    public QuestionPostsBinder_ViewBinding(QuestionPostsBinder questionPostsBinder, View view) {
        // Each lookup throws if the id is absent from the layout or the view has another type,
        // naming the field in the message.
        questionPostsBinder.mList = Utils.findRequiredViewAsType(view, R.id.list, "field 'mList'", RecyclerView.class);
        questionPostsBinder.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        questionPostsBinder.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
