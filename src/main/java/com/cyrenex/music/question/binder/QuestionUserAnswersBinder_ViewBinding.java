/*
 * Fills QuestionUserAnswersBinder's five view fields from the inflated root;
 * ButterKnife.bind(this, root) in that binder's constructor locates this class by name and calls
 * it.
 */
package com.cyrenex.music.question.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class QuestionUserAnswersBinder_ViewBinding implements Unbinder {
    @UiThread
    public QuestionUserAnswersBinder_ViewBinding(QuestionUserAnswersBinder questionUserAnswersBinder, View view) {
        // Each typed lookup throws if the id is missing from the layout or the view is of another
        // type, quoting the field name in the message.
        questionUserAnswersBinder.mBack = Utils.findRequiredViewAsType(view, R.id.back, "field 'mBack'", ImageView.class);
        questionUserAnswersBinder.mList = Utils.findRequiredViewAsType(view, R.id.list, "field 'mList'", RecyclerView.class);
        questionUserAnswersBinder.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        questionUserAnswersBinder.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // mTitleBar is declared as a plain View, so the untyped lookup suffices.
        questionUserAnswersBinder.mTitleBar = Utils.findRequiredView(view, R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
