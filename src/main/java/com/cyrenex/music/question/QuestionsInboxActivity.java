package com.cyrenex.music.question;

import android.support.v4.app.Fragment;

import com.cyrenex.common.activity.BaseFragmentActivity;

/**
 * Hosts QuestionInboxFragment as its only content.
 */
public class QuestionsInboxActivity extends BaseFragmentActivity {
  @Override
  protected final Fragment createContentFragment() {
    return new QuestionInboxFragment();
  }
}
