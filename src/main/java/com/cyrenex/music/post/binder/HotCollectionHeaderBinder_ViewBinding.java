/*
 * Fills the normal and star fields of a HotCollectionHeaderBinder with the views at normal_mode
 * and audio_mode in source. Both lookups are required, so a missing id throws before any click
 * handler is attached.
 */
package com.cyrenex.music.post.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class HotCollectionHeaderBinder_ViewBinding implements Unbinder {
    @UiThread
    public HotCollectionHeaderBinder_ViewBinding(HotCollectionHeaderBinder binder, View source) {
        binder.normal = Utils.findRequiredView(source, R.id.normal_mode, "field 'normal'");
        binder.star = Utils.findRequiredView(source, R.id.audio_mode, "field 'star'");
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
