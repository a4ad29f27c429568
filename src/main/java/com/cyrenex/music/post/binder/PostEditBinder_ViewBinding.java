/*
 * Assigns each PostEditBinder view field from the source view by id; the fields are
 * package-private, so this same-package class can set them. findRequiredViewAsType also checks
 * that the view is an EditText or TextView, and any missing id throws with the field named.
 */
package com.cyrenex.music.post.binder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class PostEditBinder_ViewBinding implements Unbinder {
  @UiThread
  public PostEditBinder_ViewBinding(PostEditBinder target, View source) {
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
    target.mPicContainer = Utils.findRequiredView(source, R.id.pic_container, "field 'mPicContainer'");
    target.mSend = Utils.findRequiredView(source, R.id.send, "field 'mSend'");
    target.mBack = Utils.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.signal, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The bound views are left in place.
  }
}
