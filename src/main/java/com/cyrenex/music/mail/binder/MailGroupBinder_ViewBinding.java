/*
 * Fills a MailGroupBinder's title, subscribed marker and image by id under the given root view.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class MailGroupBinder_ViewBinding implements Unbinder {
    @UiThread
    public MailGroupBinder_ViewBinding(MailGroupBinder target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // This lookup checks only presence, not type, because the field is a plain View.
        target.subscribed = Utils.findRequiredView(source, R.id.subscribed, "field 'subscribed'");
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    }

    /**
     * The fields are left set; unbinding releases nothing.
     */
    @Override
    public void unbind() {
    }
}
