/*
 * Binds the base posts binder's views through the superclass, then this screen's loading layout,
 * list, back button and finish button by id.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.binder.PostsBinder_ViewBinding;
import com.cyrenex.music.widget.LoadingLayout;

public class MailGroupsSubscribeBinder_ViewBinding extends PostsBinder_ViewBinding {
    @UiThread
    public MailGroupsSubscribeBinder_ViewBinding(MailGroupsSubscribeBinder target, View source) {
        // Base fields are filled first. Each later lookup fails if its id is missing from the
        // screen layout.
        super(target, source);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.mBack = Utils.findRequiredView(source, R.id.back, "field 'mBack'");
        // The finish button only needs to exist; as a plain View its type is not checked.
        target.finish = Utils.findRequiredView(source, R.id.finish, "field 'finish'");
    }
}
