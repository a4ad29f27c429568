package com.cyrenex.music.question;

import android.support.v4.app.Fragment;

import com.cyrenex.common.activity.BaseFragmentActivity;

/**
 * The content is QuestionInboxFragment, the same fragment QuestionsInboxActivity shows.
 */
public class MailboxActivity extends BaseFragmentActivity {
  @Override
  protected final Fragment createContentFragment() {
    return new QuestionInboxFragment();
  }
}
