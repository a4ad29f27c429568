/*
 * Hosts a RenewalFragment and hands it the launching intent's extras as its arguments. start opens
 * the activity from a context and does nothing when given null.
 */
package com.cyrenex.music.vip;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.base.IntentBuilder;

public class RenewalActivity extends BaseFragmentActivity {

  @Override
  protected Fragment createFragment() {
    Fragment fragment = new RenewalFragment();
    fragment.setArguments(getIntent().getExtras());
    return fragment;
  }

  public static void start(Context context) {
    if (context == null) return;
    new IntentBuilder(RenewalActivity.class).start(context);
  }
}
