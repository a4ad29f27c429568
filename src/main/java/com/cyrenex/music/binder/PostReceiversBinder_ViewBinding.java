/*
 * Fills PostReceiversBinder's two avatar views and its count label from the source view by id.
 * Each lookup is required and type-checked. unbind clears all three fields, so the binder stops
 * referencing the layout's views.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class PostReceiversBinder_ViewBinding implements Unbinder {
    private PostReceiversBinder target;

    @UiThread
    public PostReceiversBinder_ViewBinding(PostReceiversBinder target, View source) {
        this.target = target;
        target.mSimpleDraweeView1 = Utils.findRequiredViewAsType(source, R.id.avatar1, "field 'mSimpleDraweeView1'", SimpleDraweeView.class);
        target.mSimpleDraweeView2 = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'mSimpleDraweeView2'", SimpleDraweeView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.count_receiver, "field 'mCount'", TextView.class);
    }

    @Override
    public void unbind() {
        PostReceiversBinder target = this.target;
        if (target == null) {
            return;
        }
        // Setting target to null before the fields are cleared turns a second unbind into a no-op.
        this.target = null;
        target.mSimpleDraweeView1 = null;
        target.mSimpleDraweeView2 = null;
        target.mCount = null;
    }
}
