/*
 * Resolves the seven views PostProfileBinder needs from its root view by id and assigns each one
 * to the matching field. Every lookup is required, so a missing id or a view of the wrong class
 * throws here. unbind detaches the target and nulls those fields, so the views are no longer
 * referenced through it.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class PostProfileBinder_ViewBinding implements Unbinder {
    private PostProfileBinder target;

    @UiThread
    public PostProfileBinder_ViewBinding(PostProfileBinder target, View source) {
        this.target = target;
        // The picture container is stored as a plain View, so no type check applies to it, unlike
        // the other six lookups.
        target.mPicContainer = Utils.findRequiredView(source, R.id.pic_container, "field 'mPicContainer'");
        target.mDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDay'", TextView.class);
        target.mMonth = Utils.findRequiredViewAsType(source, R.id.month, "field 'mMonth'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mLiked = Utils.findRequiredViewAsType(source, R.id.liked, "field 'mLiked'", ImageView.class);
        target.mTopping = Utils.findRequiredViewAsType(source, R.id.topping, "field 'mTopping'", TextView.class);
    }

    @Override
    public void unbind() {
        PostProfileBinder target = this.target;
        if (target == null) {
            return;
        }
        // Nulling target first means a repeated unbind exits at the null check instead of clearing
        // the fields again.
        this.target = null;
        target.mPicContainer = null;
        target.mDay = null;
        target.mMonth = null;
        target.mTime = null;
        target.mContent = null;
        target.mLiked = null;
        target.mTopping = null;
    }
}
