/*
 * Resolves the seven views a UserBinder needs by id from the source view and writes them into its
 * fields; unbind nulls the same fields and forgets the target. Every lookup is required, so a
 * layout missing any of these ids fails here. Only star_click is looked up as a plain View,
 * matching its View-typed field; the rest are cast to their field types.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class UserBinder_ViewBinding implements Unbinder {
    private UserBinder target;

    @UiThread
    public UserBinder_ViewBinding(UserBinder target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.mLikedCount = Utils.findRequiredViewAsType(source, R.id.liked_count, "field 'mLikedCount'", TextView.class);
        target.mStarBack = Utils.findRequiredViewAsType(source, R.id.star_back, "field 'mStarBack'", ImageView.class);
        target.mStarClick = Utils.findRequiredView(source, R.id.star_click, "field 'mStarClick'");
        target.mLiked = Utils.findRequiredViewAsType(source, R.id.liked, "field 'mLiked'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserBinder target = this.target;
        // Repeated unbind calls stop here once the target has been cleared.
        if (target == null) {
            return;
        }
        this.target = null;
        target.name = null;
        target.avatar = null;
        target.time = null;
        target.mLikedCount = null;
        target.mStarBack = null;
        target.mStarClick = null;
        target.mLiked = null;
    }
}
