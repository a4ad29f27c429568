/*
 * Activity whose content is a new QuestionInboxFragment, returned from createContentFragment.
 */
package com.cyrenex.music.question;

import androidx.fragment.app.Fragment;

import com.cyrenex.common.activity.BaseFragmentActivity;

public class QuestionsInboxActivity extends BaseFragmentActivity {
  @Override
  protected final Fragment createContentFragment() {
    return new QuestionInboxFragment();
  }
}
