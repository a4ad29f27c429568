/*
 * Hosts a new MineChannelFragment and overrides needStatusBar to return true for the base activity
 * to act on.
 */
package com.cyrenex.music.channel;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

public class MineChannelActivity extends BaseFragmentActivity {

  @Override
  protected boolean needStatusBar() {
    return true;
  }
  @Override
  protected Fragment createFragment() {
    return new MineChannelFragment();
  }
}
