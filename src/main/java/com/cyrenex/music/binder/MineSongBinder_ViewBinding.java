/*
 * Looks up each view of a MineSongBinder row by its id in the source view and stores it in the
 * matching field. The four text and image views are also checked against their expected type. A
 * missing or mistyped view makes the lookup fail, with the quoted field name in the message.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class MineSongBinder_ViewBinding implements Unbinder {
    @UiThread
    public MineSongBinder_ViewBinding(MineSongBinder target, View source) {
        target.mSongName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'mSongName'", TextView.class);
        target.mOrder = Utils.findRequiredViewAsType(source, R.id.order, "field 'mOrder'", TextView.class);
        target.mPlayingStatus = Utils.findRequiredViewAsType(source, R.id.playing_status, "field 'mPlayingStatus'", ImageView.class);
        target.mMood = Utils.findRequiredViewAsType(source, R.id.mood, "field 'mMood'", TextView.class);
        target.mMusicError = Utils.findRequiredView(source, R.id.music_error, "field 'mMusicError'");
        target.mMusicLoading = Utils.findRequiredView(source, R.id.music_loading, "field 'mMusicLoading'");
        target.menu = Utils.findRequiredView(source, R.id.menu, "field 'menu'");
    }

    /**
     * Nothing is released; the fields keep their views.
     */
    public void unbind() {
    }

}
