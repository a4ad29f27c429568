/*
 * Finds the save button, wallpaper image and toolbar in the view given to ButterKnife.bind and
 * assigns them to WallpaperFragment's @BindView fields.
 */
package com.cyrenex.music.invitecode;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class WallpaperFragment_ViewBinding implements Unbinder {
    @UiThread
    public WallpaperFragment_ViewBinding(WallpaperFragment target, View source) {
        target.mSave = Utils.findRequiredView(source, R.id.save, "field 'mSave'");
        // ButterKnife's findRequiredViewAsType throws when the id is absent or the view is not a
        // SimpleDraweeView.
        target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.wallpaper, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
        target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    }

    @Override
    public void unbind() {
    }
}
