/*
 * Assigns the name, broadcast background, broadcast count and avatar views of a
 * SongFeedHeaderBinder by id from the root view. ButterKnife's required lookups throw when a view
 * is missing. The typed lookups also check the class, while mBgBroadcast is taken as a plain View.
 * unbind does nothing.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class SongFeedHeaderBinder_ViewBinding implements Unbinder {

    @UiThread
    public SongFeedHeaderBinder_ViewBinding(SongFeedHeaderBinder target,
                                            View source) {
        target.mName = Utils.findRequiredViewAsType(source,
                R.id.name, "field 'mName'", TextView.class);
        target.mBgBroadcast = Utils.findRequiredView(source, R.id.broadcast_bg, "field 'mBgBroadcast'");
        target.mBroadCastCount = Utils.findRequiredViewAsType(source,
                R.id.broadcast_count, "field 'mBroadCastCount'", TextView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source,
                R.id.avatar, "field 'mAvatar'",
                SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
    }
}
