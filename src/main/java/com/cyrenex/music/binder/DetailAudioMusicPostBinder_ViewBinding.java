/*
 * Assigns mReplies from the all_reply view as a plain View. It fails with the quoted field name if
 * that id is absent. unbind clears nothing.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class DetailAudioMusicPostBinder_ViewBinding implements Unbinder {
  @UiThread
  public DetailAudioMusicPostBinder_ViewBinding(DetailAudioMusicPostBinder target, View source) {
    target.mReplies = Utils.findRequiredView(source, R.id.all_reply, "field 'mReplies'");
  }

  @Override
  public void unbind() {
  }
}
