/*
 * Fills ReplyPostBinder's five view fields from source by resource id and clears them again in
 * unbind. mImageContainer is fetched as a plain View, and the other four are checked against their
 * declared types. A missing view fails with IllegalStateException naming the field.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class ReplyPostBinder_ViewBinding implements Unbinder {
    private ReplyPostBinder target;

    public ReplyPostBinder_ViewBinding(ReplyPostBinder target, View source) {
        this.target = target;

        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mImageContainer = Utils.findRequiredView(source, R.id.image_container, "field 'mImageContainer'");
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ReplyPostBinder target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;
        target.mImageContainer = null;
        target.mName = null;
        target.mTime = null;
        target.mContent = null;
    }
}
