/*
 * Builds a CompositeBinder in initView and lets the subclass register its bindings through
 * prepareBinder. The bindings are bound once and unbound in onDestroy before the superclass tears
 * down.
 */
package com.cyrenex.common.activity;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;

public abstract class BindingActivity extends BaseActivity {
  private CompositeBinder binder;

  @Override
  protected void initView(View contentView) {
    this.binder = new CompositeBinder();
    prepareBinder(contentView, binder);
    binder.bind();

  }

  protected abstract void prepareBinder(View contentView, CompositeBinder binder);

  @Override
  public void onDestroy() {
    this.binder.unbind();

    super.onDestroy();
  }


}
