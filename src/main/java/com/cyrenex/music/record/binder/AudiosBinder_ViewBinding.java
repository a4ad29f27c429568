/*
 * Assigns AudiosBinder's nine bound views from the source view by resource id, once, in the
 * constructor. The click targets next, preview, container_listener, delete and exit are fetched as
 * plain View, so any class fits those ids. The progress bar, both avatars and the count text are
 * also checked against their declared class. A missing id throws before the fields after it are
 * set.
 */
package com.cyrenex.music.record.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.widget.ProgressView;

public class AudiosBinder_ViewBinding implements Unbinder {
  @UiThread
  public AudiosBinder_ViewBinding(AudiosBinder target, View source) {
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressView'", ProgressView.class);
    target.mNext = Utils.findRequiredView(source, R.id.next, "field 'mNext'");
    target.mPreview = Utils.findRequiredView(source, R.id.preview, "field 'mPreview'");
    target.mSimpleDraweeView1 = Utils.findRequiredViewAsType(source, R.id.avatar1, "field 'mSimpleDraweeView1'", SimpleDraweeView.class);
    target.mSimpleDraweeView2 = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'mSimpleDraweeView2'", SimpleDraweeView.class);
    target.mListenerContainer = Utils.findRequiredView(source, R.id.container_listener, "field 'mListenerContainer'");
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count_listener, "field 'mCount'", TextView.class);
    target.mDelete = Utils.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mExit = Utils.findRequiredView(source, R.id.exit, "field 'mExit'");
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
