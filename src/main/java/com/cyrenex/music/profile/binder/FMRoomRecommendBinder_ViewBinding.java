/*
 * Finds the avatar view under the source and assigns it to mAvatar. Binding throws if the layout
 * has no avatar view of the SimpleDraweeView type.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class FMRoomRecommendBinder_ViewBinding implements Unbinder {
    @UiThread
    public FMRoomRecommendBinder_ViewBinding(FMRoomRecommendBinder target, View source) {
        target.mAvatar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
