/*
 * Looks up nine child views of a ChatInput by resource id under a source view and stores them in
 * the target's fields, then nulls them again on unbind. The constructor fills every field at once
 * and fails if a required view is missing or has the wrong type. unbind works only once, because a
 * second call finds the target already cleared and throws.
 */
package com.tencent.qcloud.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class ChatInput_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as released.
   */
  private ChatInput target;

  @UiThread
  public ChatInput_ViewBinding(ChatInput target) {
    // Uses the ChatInput itself as the root to search, for when it already holds its own inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public ChatInput_ViewBinding(ChatInput target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class, and the quoted text names the field in that error; editText is bound to id input.
    target.editText = Utils.findRequiredViewAsType(source, R.id.input, "field 'editText'", EditText.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.record, "field 'mRecord'", ImageView.class);
    target.mRecordDisable = Utils.findRequiredViewAsType(source, R.id.record_disable, "field 'mRecordDisable'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'btnSend'", TextView.class);
    target.mRecordBar = Utils.findRequiredViewAsType(source, R.id.record_bar, "field 'mRecordBar'", RelativeLayout.class);
    target.mInputBar = Utils.findRequiredViewAsType(source, R.id.input_bar, "field 'mInputBar'", LinearLayout.class);
    target.mSongMenu = Utils.findRequiredViewAsType(source, R.id.song_menu, "field 'mSongMenu'", ImageView.class);
    target.mRoamSong = Utils.findRequiredViewAsType(source, R.id.roam_song, "field 'mRoamSong'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before clearing makes a repeated unbind throw
    // instead of running again.
    ChatInput target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected with their layout while the ChatInput
    // object itself stays alive.
    target.editText = null;
    target.pic = null;
    target.mRecord = null;
    target.mRecordDisable = null;
    target.btnSend = null;
    target.mRecordBar = null;
    target.mInputBar = null;
    target.mSongMenu = null;
    target.mRoamSong = null;
  }
}
