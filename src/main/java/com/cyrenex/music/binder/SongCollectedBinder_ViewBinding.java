/*
 * Sets the four view fields of a SongCollectedBinder from the given root view by id. ButterKnife's
 * required-view helpers throw if an id is absent, and the typed lookups also throw if the view has
 * the wrong class. unbind does nothing, so the fields keep their views.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class SongCollectedBinder_ViewBinding implements Unbinder {

    @UiThread
    public SongCollectedBinder_ViewBinding(SongCollectedBinder target,
                                           View source) {
        target.mSongName = Utils.findRequiredViewAsType(source,
                R.id.song_name, "field 'mSongName'", TextView.class);
        target.mMenu = Utils.findRequiredView(source,
                R.id.menu, "field 'mMenu'");
        target.songContainer = Utils.findRequiredView(source,
                R.id.song_container, "field 'songContainer'");
        target.mSource = Utils.findRequiredViewAsType(source, R.id.source_from, "field \'mSource\'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
