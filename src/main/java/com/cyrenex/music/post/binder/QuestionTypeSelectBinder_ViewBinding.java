/*
 * Fills the view fields of a QuestionTypeSelectBinder by looking up each id in the source view.
 * ButterKnife's findRequired methods throw when an id is missing and name the field in the
 * message, and the typed variants also check the view's class.
 */
package com.cyrenex.music.post.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class QuestionTypeSelectBinder_ViewBinding implements Unbinder {
  @UiThread
  public QuestionTypeSelectBinder_ViewBinding(QuestionTypeSelectBinder target, View source) {
    target.mSend = Utils.findRequiredView(source, R.id.send, "field 'mSend'");
    target.mBack = Utils.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTipsText = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'mTipsText'", TextView.class);
  }

  /**
   * Releases nothing: the fields set in the constructor stay assigned.
   */
  @Override
  public void unbind() {
  }
}
