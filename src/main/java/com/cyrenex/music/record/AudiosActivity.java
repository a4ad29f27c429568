/*
 * Full-screen host for AudiosFragment that turns off swipe-back, passes the launch extras on as
 * arguments, and plays a slide-out exit animation on back.
 */
package com.cyrenex.music.record;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragmentActivity;

public class AudiosActivity extends BaseFragmentActivity {
  @Override
  protected Fragment createFragment() {
    setSwipeBackEnable(false);
    AudiosFragment fragment = new AudiosFragment();
    fragment.setArguments(getIntent().getExtras());
    return fragment;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Zero means the screen being revealed gets no enter animation.
    overridePendingTransition(0, R.anim.slide_out);
  }
}
