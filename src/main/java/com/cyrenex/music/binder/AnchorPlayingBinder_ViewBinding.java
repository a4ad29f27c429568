/*
 * Extends the parent binding: it finds the required view with id messaging inside the given view
 * and stores it in the binder's mMessaging field.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class AnchorPlayingBinder_ViewBinding extends AnchorBinder_ViewBinding {
    @UiThread
    public AnchorPlayingBinder_ViewBinding(AnchorPlayingBinder anchorPlayingBinder, View view) {
        super(anchorPlayingBinder, view);
        anchorPlayingBinder.mMessaging = Utils.findRequiredView(view, R.id.messaging, "field 'mMessaging'");
    }
}
