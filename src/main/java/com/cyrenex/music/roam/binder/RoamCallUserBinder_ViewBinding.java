/*
 * Looks up each of RoamCallUserBinder's eight @BindView fields in the given root view by resource
 * id and assigns it. ButterKnife.bind reaches this class through its Target_ViewBinding naming.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RoamCallUserBinder_ViewBinding implements Unbinder {
    @UiThread
    public RoamCallUserBinder_ViewBinding(RoamCallUserBinder target, View view) {
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is absent or the view has another type, so a layout lacking any of these ids fails at
        // bind time.
        target.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
        target.connectDesc = Utils.findRequiredViewAsType(view, R.id.connect_desc, "field 'connectDesc'", TextView.class);
        target.mute = Utils.findRequiredViewAsType(view, R.id.mute, "field 'mute'", ImageView.class);
        target.desc = Utils.findRequiredViewAsType(view, R.id.desc, "field 'desc'", TextView.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.call = Utils.findRequiredViewAsType(view, R.id.call, "field 'call'", TextView.class);
        target.setting = Utils.findRequiredViewAsType(view, R.id.setting, "field 'setting'", TextView.class);
        target.chat = Utils.findRequiredViewAsType(view, R.id.chat, "field 'chat'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
