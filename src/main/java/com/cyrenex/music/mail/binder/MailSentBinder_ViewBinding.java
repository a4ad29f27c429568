/*
 * Fills MailSentBinder's four view fields from the row view by resource id, and clears them again
 * on unbind. Each lookup is required, so a missing view or a wrong view class makes construction
 * fail instead of leaving a null field.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class MailSentBinder_ViewBinding implements Unbinder {

    private MailSentBinder target;

    @UiThread
    public MailSentBinder_ViewBinding(MailSentBinder binder, View view) {
        this.target = binder;
        binder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        binder.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        binder.lastMessage = Utils.findRequiredViewAsType(view, R.id.last_message, "field 'lastMessage'", TextView.class);
        binder.time = Utils.findRequiredViewAsType(view, R.id.message_time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling target first makes a second unbind return early instead of writing to the binder
        // again.
        MailSentBinder binder = target;
        if (binder == null) {
            return;
        }
        target = null;
        binder.name = null;
        binder.avatar = null;
        binder.lastMessage = null;
        binder.time = null;
    }
}
