/*
 * Fills the list and refresh fields of a QuestionsSearchBinder from a root view and clears them on
 * unbind.
 */
package com.cyrenex.music.post.binder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class QuestionsSearchBinder_ViewBinding implements Unbinder {

    private QuestionsSearchBinder binder;

    public QuestionsSearchBinder_ViewBinding(QuestionsSearchBinder binder, View view) {
        this.binder = binder;

        // Both lookups require the view with the given id to exist and to have the given type.
        binder.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        binder.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        QuestionsSearchBinder binder = this.binder;
        // Returns early once already unbound, so repeated calls have no further effect.
        if (binder == null) {
            return;
        }
        this.binder = null;

        binder.mRecyclerView = null;
        binder.mSwipeRefreshLayout = null;
    }

}
