/*
 * Fills a MailBinder's view fields by finding each one by id under the given root view. Every
 * lookup is required.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class MailBinder_ViewBinding implements Unbinder {
    @UiThread
    public MailBinder_ViewBinding(MailBinder target, View source) {
        // findRequiredViewAsType fails when the id is absent or the view has another type. The
        // quoted field name identifies the field in that error.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        target.lastMessage = Utils.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'time'", TextView.class);
        target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
        target.unread = Utils.findRequiredView(source, R.id.unread_num, "field 'unread'");
    }

    /**
     * Nothing is cleared here, so the target's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
