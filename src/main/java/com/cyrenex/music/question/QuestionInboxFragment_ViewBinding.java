/*
 * Looks up by id, in the given root view, the four views QuestionInboxFragment needs and assigns
 * them to its fields, then sets them back to null on unbind. Each lookup throws an exception
 * naming the field if the view is missing or of another type; the pager here only has to be a
 * plain ViewPager.
 */
package com.cyrenex.music.question;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyrenex.music.R;

public class QuestionInboxFragment_ViewBinding implements Unbinder {
  private QuestionInboxFragment target;

  public QuestionInboxFragment_ViewBinding(QuestionInboxFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.view_pager_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mQuestionAdd = Utils.findRequiredViewAsType(source, R.id.question_add, "field 'mQuestionAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionInboxFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSmartTabLayout = null;
    target.mBack = null;
    target.mQuestionAdd = null;
  }
}
