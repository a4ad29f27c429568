package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;

/**
 * Holds the views of a reply row. ReplyPostBinder_ViewBinding fills these fields and its unbind
 * clears them.
 */
public class ReplyPostBinder extends CompositeBinder {

    @BindView
    SimpleDraweeView mAvatar;
    @BindView
    TextView mName;
    @BindView
    TextView mTime;
    @BindView
    TextView mContent;
    @BindView
    View mImageContainer;

}
