/*
 * Looks up each of the five @BindView fields of RobotChatRecordMessagesBinder in the given view by
 * id, checking each against its declared type. A missing id or a wrong type fails at construction,
 * not later when the binder uses the field.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class RobotChatRecordMessagesBinder_ViewBinding implements Unbinder {
    @UiThread
    public RobotChatRecordMessagesBinder_ViewBinding(RobotChatRecordMessagesBinder robotChatRecordMessagesBinder, View view) {
        robotChatRecordMessagesBinder.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        robotChatRecordMessagesBinder.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        robotChatRecordMessagesBinder.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        robotChatRecordMessagesBinder.mDate = Utils.findRequiredViewAsType(view, R.id.date, "field 'mDate'", TextView.class);
        robotChatRecordMessagesBinder.mWToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    }

    /**
     * Nothing is cleared, so the binder's view fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
