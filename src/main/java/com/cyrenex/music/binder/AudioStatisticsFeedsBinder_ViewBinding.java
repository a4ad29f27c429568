/*
 * Fills the list, loading layout and refresh fields of an AudioStatisticsFeedsBinder from a root
 * view, and nulls them on unbind so the binder no longer holds the views.
 */
package com.cyrenex.music.binder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class AudioStatisticsFeedsBinder_ViewBinding implements Unbinder {
    private AudioStatisticsFeedsBinder target;

    /**
     * Each lookup is required and typed. A missing id or a view of another class makes it throw,
     * so the binder never receives a null or wrongly typed field.
     */
    public AudioStatisticsFeedsBinder_ViewBinding(AudioStatisticsFeedsBinder audioStatisticsFeedsBinder, View view) {
        this.target = audioStatisticsFeedsBinder;
        audioStatisticsFeedsBinder.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        audioStatisticsFeedsBinder.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        audioStatisticsFeedsBinder.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AudioStatisticsFeedsBinder target = this.target;
        // Clearing target first makes any later unbind call return here without touching the
        // fields.
        if (target == null) {
            return;
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mLoadingLayout = null;
        target.mSwipeRefreshLayout = null;
    }
}
