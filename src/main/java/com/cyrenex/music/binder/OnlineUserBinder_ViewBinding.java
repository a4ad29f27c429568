/*
 * Finds the required sex_container, avatar and name views in the source view and assigns them to
 * OnlineUserBinder's fields. avatar must be a SimpleDraweeView and name a TextView, otherwise
 * ButterKnife's Utils reports the named field.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class OnlineUserBinder_ViewBinding implements Unbinder {
    @UiThread
    public OnlineUserBinder_ViewBinding(OnlineUserBinder target, View source) {
        target.sexContainer = Utils.findRequiredView(source, R.id.sex_container, "field 'sexContainer'");
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
