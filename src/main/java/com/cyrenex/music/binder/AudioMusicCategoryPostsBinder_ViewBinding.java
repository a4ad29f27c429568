/*
 * Runs the parent posts binding first, then finds the required toolbar view by id, casts it to
 * WToolbar and stores it in mWToolbar.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class AudioMusicCategoryPostsBinder_ViewBinding extends PostsBinder_ViewBinding {
    @UiThread
    public AudioMusicCategoryPostsBinder_ViewBinding(AudioMusicCategoryPostsBinder audioMusicCategoryPostsBinder, View view) {
        super(audioMusicCategoryPostsBinder, view);
        audioMusicCategoryPostsBinder.mWToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    }
}
