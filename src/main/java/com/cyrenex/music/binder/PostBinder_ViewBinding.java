/*
 * Finds the six required post row views in the source view and assigns them to PostBinder's
 * fields. The views used as image, text or liked icon are checked against their expected types. A
 * missing or mistyped view is reported by field name.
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

public class PostBinder_ViewBinding implements Unbinder {
    @UiThread
    public PostBinder_ViewBinding(PostBinder target, View source) {
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
        // pic_container is fetched as a plain View because it is only passed to PostImageBinder as
        // a container.
        target.mPicContainer = Utils.findRequiredView(source, R.id.pic_container, "field 'mPicContainer'");
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mLiked = Utils.findRequiredViewAsType(source, R.id.liked, "field 'mLiked'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
