/*
 * Fills the base activity's content frame with the fragment from createContentFragment, and lets
 * subclasses read it back by the same frame id.
 */
package com.cyrenex.common.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.common.R;

public abstract class BaseFragmentActivity extends BaseActivity {

  @Override
  protected void initView(View contentView) {
    // After recreation the fragment manager has already restored the fragment into this frame. A
    // new one is added only when the frame holds none, so no duplicate is stacked.
    if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.content, createContentFragment());
      transaction.commit();
    }

  }

  protected final Fragment getContentFragment() {
    return getSupportFragmentManager().findFragmentById(R.id.content);
  }

  protected abstract Fragment createContentFragment();
}
