package com.cyrenex.music.record.binder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.audio.widget.ProgressView;

public class AudioSongBinder_ViewBinding implements Unbinder {
  @UiThread
  public AudioSongBinder_ViewBinding(AudioSongBinder target, View source) {
    // Fails unless R.id.progress exists in source and is a ProgressView.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressView'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
