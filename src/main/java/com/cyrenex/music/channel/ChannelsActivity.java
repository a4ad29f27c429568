/*
 * Activity whose only content is a new ChannelsFragment, returned from the base class's
 * createFragment hook.
 */
package com.cyrenex.music.channel;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;

public class ChannelsActivity extends BaseFragmentActivity {
  @Override
  protected Fragment createFragment() {
    return new ChannelsFragment();
  }
}
