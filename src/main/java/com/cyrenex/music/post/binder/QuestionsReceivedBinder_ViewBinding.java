/*
 * Fills the view fields of a QuestionsReceivedBinder from a root view and clears them again on
 * unbind.
 */
package com.cyrenex.music.post.binder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class QuestionsReceivedBinder_ViewBinding implements Unbinder {

    private QuestionsReceivedBinder binder;

    public QuestionsReceivedBinder_ViewBinding(QuestionsReceivedBinder binder, View view) {
        this.binder = binder;

        // Each lookup is by id and requires the view to exist with the given type. The string
        // names the field in the failure message.
        binder.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        binder.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        binder.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        binder.mMailReceive = Utils.findRequiredViewAsType(view, R.id.mail_receive, "field 'mMailReceive'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuestionsReceivedBinder binder = this.binder;
        // A second unbind call finds the reference already cleared and returns, so unbinding more
        // than once does nothing.
        if (binder == null) {
            return;
        }
        this.binder = null;

        // Nulling the fields drops the binder's references to the views.
        binder.mRecyclerView = null;
        binder.mSwipeRefreshLayout = null;
        binder.mLoadingLayout = null;
        binder.mMailReceive = null;
    }

}
