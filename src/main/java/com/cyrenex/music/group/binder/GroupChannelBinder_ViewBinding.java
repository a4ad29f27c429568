/*
 * Fills GroupChannelBinder's three view fields when ButterKnife.bind runs: each view is found by
 * id under the given root and cast to the field's type, and the quoted name appears in
 * ButterKnife's error if it is missing or mistyped.
 */
package com.cyrenex.music.group.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class GroupChannelBinder_ViewBinding implements Unbinder {
    @UiThread
    public GroupChannelBinder_ViewBinding(GroupChannelBinder binder, View view) {
        binder.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", SimpleDraweeView.class);
        binder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        binder.desc = Utils.findRequiredViewAsType(view, R.id.desc, "field 'desc'", TextView.class);
    }

    public void unbind() {
    }
}
