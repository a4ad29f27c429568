/*
 * Assigns RoamSongWithCallTextMessageBinder's text and avatar fields from the root view; a missing
 * or mistyped view makes findRequiredViewAsType throw IllegalStateException naming the field.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RoamSongWithCallTextMessageBinder_ViewBinding implements Unbinder {
    @UiThread
    public RoamSongWithCallTextMessageBinder_ViewBinding(RoamSongWithCallTextMessageBinder target, View view) {
        target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
    }
}
