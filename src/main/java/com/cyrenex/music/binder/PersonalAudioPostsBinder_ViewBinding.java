/*
 * Runs the base PostsBinder binding first and then assigns the toolbar. PersonalAudioPostsBinder
 * ends up with the inherited fields plus its own mWToolbar.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class PersonalAudioPostsBinder_ViewBinding extends PostsBinder_ViewBinding {
    @UiThread
    public PersonalAudioPostsBinder_ViewBinding(PersonalAudioPostsBinder target, View source) {
        super(target, source);
        target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    }
}
