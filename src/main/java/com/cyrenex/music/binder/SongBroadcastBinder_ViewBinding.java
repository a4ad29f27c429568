/*
 * Looks up the required song_name TextView in the source view for a SongBroadcastBinder, which
 * declares no view field to receive it.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class SongBroadcastBinder_ViewBinding implements Unbinder {

	@UiThread
	public SongBroadcastBinder_ViewBinding(SongBroadcastBinder binder, View source) {
		TextView songName = Utils.findRequiredViewAsType(source, R.id.song_name,
				"field 'mSongName'", TextView.class);
		throw null;
	}

	@Override
	public void unbind() {
	}

}
