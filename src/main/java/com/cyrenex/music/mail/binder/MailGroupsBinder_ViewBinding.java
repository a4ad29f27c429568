/*
 * Binds the base posts binder's views through the superclass, then this screen's loading layout,
 * list and back button, all looked up by id.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.binder.PostsBinder_ViewBinding;
import com.cyrenex.music.widget.LoadingLayout;

public class MailGroupsBinder_ViewBinding extends PostsBinder_ViewBinding {
    @UiThread
    public MailGroupsBinder_ViewBinding(MailGroupsBinder target, View source) {
        // The superclass binding runs first, so base fields are filled before this class's own.
        super(target, source);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        // Plain View lookup: presence is required, type is not checked.
        target.mBack = Utils.findRequiredView(source, R.id.back, "field 'mBack'");
    }
}
