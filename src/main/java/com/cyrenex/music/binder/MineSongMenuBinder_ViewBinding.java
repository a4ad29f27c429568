/*
 * Looks up the list, the add-song text view and the toolbar of MineSongMenuBinder by id in the
 * source view. Each is checked against its expected type and stored in the binder's field, and a
 * missing or mistyped view makes the lookup fail.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class MineSongMenuBinder_ViewBinding implements Unbinder {
    @UiThread
    public MineSongMenuBinder_ViewBinding(MineSongMenuBinder target, View source) {
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.mAddSong = Utils.findRequiredViewAsType(source, R.id.add_song, "field 'mAddSong'", TextView.class);
        target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    }

    public void unbind() {
    }

}
