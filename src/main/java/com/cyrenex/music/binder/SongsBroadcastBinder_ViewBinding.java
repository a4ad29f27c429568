/*
 * Looks up the required RecyclerView with id list in the given root view. ButterKnife's helper
 * throws if that view is missing or is not a RecyclerView. The error text it would use names the
 * view mList. unbind does nothing.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class SongsBroadcastBinder_ViewBinding implements Unbinder {

    @UiThread
    public SongsBroadcastBinder_ViewBinding(SongsBroadcastBinder target,
                                            View source) {
        RecyclerView list = Utils.findRequiredViewAsType(source,
                R.id.list, "field 'mList'",
                RecyclerView.class);
        // SongsBroadcastBinder declares no field for this view.
        throw null;
    }

    @Override
    public void unbind() {
    }
}
