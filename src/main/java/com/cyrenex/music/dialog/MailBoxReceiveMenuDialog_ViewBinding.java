/*
 * Looks up the mailbox menu's outside image, three text entries and cancel view by id and assigns
 * them to the dialog's fields. Each typed lookup also checks the view's class, so a missing or
 * wrongly typed view makes construction throw. unbind clears the target first, so any later unbind
 * throws, and then sets every bound field to null.
 */
package com.cyrenex.music.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class MailBoxReceiveMenuDialog_ViewBinding implements Unbinder {
    private MailBoxReceiveMenuDialog target;

    public MailBoxReceiveMenuDialog_ViewBinding(MailBoxReceiveMenuDialog target, View source) {
        this.target = target;

        target.mOutSide = Utils.findRequiredViewAsType(source, R.id.outside, "field 'mOutSide'", ImageView.class);
        target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", TextView.class);
        target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", TextView.class);
        target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
        // Cancel is bound as a plain View, so any view type can carry this id.
        target.mCancel = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    }

    @Override
    public void unbind() {
        MailBoxReceiveMenuDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOutSide = null;
        target.remove = null;
        target.collection = null;
        target.report = null;
        target.mCancel = null;
    }
}
