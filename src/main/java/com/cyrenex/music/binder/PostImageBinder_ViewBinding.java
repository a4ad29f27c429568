/*
 * Looks up the image view and the multi-icon view by id in the source view and stores them in a
 * PostImageBinder's fields. Either lookup fails if its view is absent or has the wrong type.
 * unbind clears both fields.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class PostImageBinder_ViewBinding implements Unbinder {
    private PostImageBinder target;

    @UiThread
    public PostImageBinder_ViewBinding(PostImageBinder target, View source) {
        this.target = target;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.multiIcon = Utils.findRequiredViewAsType(source, R.id.multi, "field 'multiIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        PostImageBinder target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target before the fields makes any second unbind return at the null check.
        this.target = null;
        target.image = null;
        target.multiIcon = null;
    }
}
