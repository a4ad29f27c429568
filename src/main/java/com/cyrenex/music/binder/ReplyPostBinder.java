/*
 * Holds the avatar, name, time, content and image container views of one reply post, marked for
 * lookup by resource id; ReplyPostBinder_ViewBinding fills and clears them.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;

public class ReplyPostBinder extends CompositeBinder {

    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.image_container)
    View mImageContainer;

}
