/*
 * ButterKnife binding for ChatInputV1. It looks up eight child views by id, stores them in the
 * widget's fields, and nulls them again on unbind. ChatInputV1's bind(this, this) call reaches the
 * two-argument constructor.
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

public class ChatInputV1_ViewBinding implements Unbinder {
  private ChatInputV1 target;

  @UiThread
  public ChatInputV1_ViewBinding(ChatInputV1 target) {
    // Uses the widget itself as the root to search, which suits a view that inflates its own
    // children.
    this(target, target);
  }

  @UiThread
  public ChatInputV1_ViewBinding(ChatInputV1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the source tree or has the wrong view
    // type. A layout change that drops one of these ids fails at construction.
    target.editText = Utils.findRequiredViewAsType(source, R.id.input, "field 'editText'", EditText.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.record, "field 'mRecord'", ImageView.class);
    target.mRecordDisable = Utils.findRequiredViewAsType(source, R.id.record_disable, "field 'mRecordDisable'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'btnSend'", TextView.class);
    target.mRecordBar = Utils.findRequiredViewAsType(source, R.id.record_bar, "field 'mRecordBar'", RelativeLayout.class);
    target.mInputBar = Utils.findRequiredViewAsType(source, R.id.input_bar, "field 'mInputBar'", LinearLayout.class);
    target.mSongMenu = Utils.findRequiredViewAsType(source, R.id.song_menu, "field 'mSongMenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatInputV1 target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this object no longer holds the widget
    // after unbinding.
    this.target = null;

    target.editText = null;
    target.pic = null;
    target.mRecord = null;
    target.mRecordDisable = null;
    target.btnSend = null;
    target.mRecordBar = null;
    target.mInputBar = null;
    target.mSongMenu = null;
  }
}
