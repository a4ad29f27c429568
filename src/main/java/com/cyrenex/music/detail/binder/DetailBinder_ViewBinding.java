/*
 * Fills each of DetailBinder's view fields from the given root by resource id, and unbind clears
 * them again. findRequiredView and findRequiredViewAsType throw when an id is missing or the view
 * has another type, and the field name is passed in for the error message.
 */
package com.cyrenex.music.detail.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.InputBar;
import com.cyrenex.music.widget.LoadingLayout;

public class DetailBinder_ViewBinding implements Unbinder {
    private DetailBinder target;

    @UiThread
    public DetailBinder_ViewBinding(DetailBinder target, View source) {
        // The target is kept so unbind can clear the same object's fields.
        this.target = target;
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", ImageView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mInputBar = Utils.findRequiredViewAsType(source, R.id.input_bar, "field 'mInputBar'", InputBar.class);
        target.mFollowedContainer = Utils.findRequiredView(source, R.id.container_followed, "field 'mFollowedContainer'");
        target.mMessaging = Utils.findRequiredView(source, R.id.message, "field 'mMessaging'");
        target.mReply = Utils.findRequiredView(source, R.id.reply, "field 'mReply'");
        target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", ImageView.class);
        target.mActionContainer = Utils.findRequiredView(source, R.id.action_container, "field 'mActionContainer'");
        target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    }

    /**
     * Clears the target's view references so the view tree can be released.
     */
    @Override
    public void unbind() {
        DetailBinder target = this.target;
        // A second unbind call finds target already null and returns without doing anything.
        if (target == null) return;
        this.target = null;

        target.mBack = null;
        target.mMenu = null;
        target.mList = null;
        target.mLoadingLayout = null;
        target.mInputBar = null;
        target.mFollowedContainer = null;
        target.mMessaging = null;
        target.mReply = null;
        target.mStar = null;
        target.mActionContainer = null;
        target.mTitleBar = null;
    }
}
