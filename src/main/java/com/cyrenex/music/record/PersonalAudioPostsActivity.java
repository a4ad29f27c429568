/*
 * Opens a user's personal audio posts. start puts the user into the intent under "user", and
 * createFragment hands the launch extras to PersonalAudioPostsFragment, which reads that same key.
 */
package com.cyrenex.music.record;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.User;

public class PersonalAudioPostsActivity extends BaseFragmentActivity {
  /**
   * The key must match the one PersonalAudioPostsFragment reads in prepareBinder.
   */
  public static void start(Context context, User user) {
    IntentBuilder builder = new IntentBuilder(PersonalAudioPostsActivity.class);
    builder.putParcelable("user", user);
    builder.start(context);
  }

  @Override
  protected Fragment createFragment() {
    PersonalAudioPostsFragment fragment = new PersonalAudioPostsFragment();
    fragment.setArguments(getIntent().getExtras());
    return fragment;
  }
}
