/*
 * ButterKnife view binding for AudioBinder. The constructor finds each annotated view by its id
 * under the given root and assigns it to the matching field. The field name is passed along for
 * the error message when a view is missing or has the wrong type. unbind leaves the fields set.
 */
package com.cyrenex.music.record.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.widget.ProgressView;

public class AudioBinder_ViewBinding implements Unbinder {
  @UiThread
  public AudioBinder_ViewBinding(AudioBinder audioBinder, View view) {
    // findRequiredViewAsType throws IllegalStateException when the id is missing under the root or
    // the view is not of the requested class.
    audioBinder.mProgressView = Utils.findRequiredViewAsType(view, R.id.progress, "field 'mProgressView'", ProgressView.class);
    audioBinder.mSimpleDraweeView1 = Utils.findRequiredViewAsType(view, R.id.avatar1, "field 'mSimpleDraweeView1'", SimpleDraweeView.class);
    audioBinder.mSimpleDraweeView2 = Utils.findRequiredViewAsType(view, R.id.avatar2, "field 'mSimpleDraweeView2'", SimpleDraweeView.class);
    // A field typed as a plain View needs no type check, so findRequiredView is used here.
    audioBinder.mListenerContainer = Utils.findRequiredView(view, R.id.container_listener, "field 'mListenerContainer'");
    audioBinder.mCount = Utils.findRequiredViewAsType(view, R.id.count_listener, "field 'mCount'", TextView.class);
    audioBinder.mDelete = Utils.findRequiredView(view, R.id.delete, "field 'mDelete'");
    audioBinder.mExit = Utils.findRequiredView(view, R.id.exit, "field 'mExit'");
  }

  @Override
  public void unbind() {
    // The bound views are left in place.
  }
}
