/*
 * Binding for MineBroadcastSongHeaderBinder. Its constructor requires source to hold a TextView
 * with id name, and the lookup throws an IllegalStateException quoting "field 'mName'" if that
 * view is absent or of another type.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class MineBroadcastSongHeaderBinder_ViewBinding implements Unbinder {
  @UiThread
  public MineBroadcastSongHeaderBinder_ViewBinding(MineBroadcastSongHeaderBinder target,
      View source) {
    // The binder has no mName field to receive the view.
    TextView name = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
