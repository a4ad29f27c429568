/*
 * Fills GroupChannelMessagesBinder's eight view fields when ButterKnife.bind runs, so they are set
 * before the binder's constructor uses them. Each lookup finds the view by id under the given root
 * and casts it to the field's type; the quoted string names the field in ButterKnife's error when
 * the view is missing or of the wrong type.
 */
package com.cyrenex.music.group.binder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class GroupChannelMessagesBinder_ViewBinding implements Unbinder {
    @UiThread
    public GroupChannelMessagesBinder_ViewBinding(GroupChannelMessagesBinder binder, View view) {
        binder.mEditText = Utils.findRequiredViewAsType(view, R.id.edit, "field 'mEditText'", EditText.class);
        binder.mPic = Utils.findRequiredViewAsType(view, R.id.pic, "field 'mPic'", ImageView.class);
        binder.mSend = Utils.findRequiredViewAsType(view, R.id.send, "field 'mSend'", TextView.class);
        // The edit bar field is a plain View, so it uses findRequiredView with no cast.
        binder.mEditContainer = Utils.findRequiredView(view, R.id.edit_bar, "field 'mEditContainer'");
        binder.mWToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
        binder.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        binder.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        binder.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
    }
}
