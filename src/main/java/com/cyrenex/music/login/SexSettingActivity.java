/*
 * Hosts a SexSettingFragment as its single fragment and has no other behavior of its own.
 */
package com.cyrenex.music.login;

import androidx.fragment.app.Fragment;

import com.cyrenex.music.base.BaseFragmentActivity;
import com.cyrenex.music.login.fragment.SexSettingFragment;

public class SexSettingActivity extends BaseFragmentActivity {
  @Override
  protected Fragment createFragment() {
    return new SexSettingFragment();
  }
}
