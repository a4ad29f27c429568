/*
 * Checks that the source view contains a view with id normal_mode and throws if it does not. The
 * found view is not stored, because DiscoverFeedHeaderBinder declares no fields.
 */
package com.cyrenex.music.post.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class DiscoverFeedHeaderBinder_ViewBinding implements Unbinder {
    @UiThread
    public DiscoverFeedHeaderBinder_ViewBinding(DiscoverFeedHeaderBinder binder, View source) {
        Utils.findRequiredView(source, R.id.normal_mode, "field 'normal'");
        throw null;
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
