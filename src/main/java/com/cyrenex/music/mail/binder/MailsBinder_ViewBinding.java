/*
 * Extends the parent's generated view binding for MailsBinder. The super call binds the inherited
 * fields first. The three header views are then looked up as required views of the exact classes
 * given, so a missing one fails at construction.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.binder.PostsBinder_ViewBinding;

public class MailsBinder_ViewBinding extends PostsBinder_ViewBinding {
    @UiThread
    public MailsBinder_ViewBinding(MailsBinder binder, View view) {
        super(binder, view);
        binder.mineMail = Utils.findRequiredViewAsType(view, R.id.mine_mail, "field 'mineMail'", ImageView.class);
        binder.receive = Utils.findRequiredViewAsType(view, R.id.receive, "field 'receive'", TextView.class);
        binder.mailSent = Utils.findRequiredViewAsType(view, R.id.mail_sent, "field 'mailSent'", ImageView.class);
    }
}
