/*
 * Assigns the six view fields of a MailEditBinder from the source view by id. mPicContainer and
 * mSend stay plain Views, while the rest are cast to EditText, WToolbar or TextView. Every lookup
 * is required, so a layout missing any of these ids throws before the binder registers a single
 * presenter listener.
 */
package com.cyrenex.music.post.binder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class MailEditBinder_ViewBinding implements Unbinder {

    @UiThread
    public MailEditBinder_ViewBinding(MailEditBinder binder, View source) {
        binder.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
        binder.mPicContainer = Utils.findRequiredView(source, R.id.pic_container, "field 'mPicContainer'");
        binder.mSend = Utils.findRequiredView(source, R.id.send, "field 'mSend'");
        binder.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
        binder.mQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
        binder.mAnonymous = Utils.findRequiredViewAsType(source, R.id.anonymous, "field 'mAnonymous'", TextView.class);
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
