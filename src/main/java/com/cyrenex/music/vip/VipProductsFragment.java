/*
 * Shows VIP products through a VipProductsBinder fed by a RenewalPresenter that prepareBinder
 * creates.
 */
package com.cyrenex.music.vip;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.vip.binder.VipProductsBinder;
import com.cyrenex.music.vip.presenter.RenewalPresenter;

public class VipProductsFragment extends BindingFragment {

  private RenewalPresenter presenter;

  /**
   * Relies on the presenter that prepareBinder creates, so that call must come first. It refreshes
   * the user, then loads.
   */
  @Override protected void updatePresenters() {
    presenter.refreshUser();
    presenter.load();
  }

  @Override protected void prepareBinder(final View view, final CompositeBinder binder) {
    presenter = new RenewalPresenter();
    binder.add(new VipProductsBinder(this, presenter, view));
  }

  @Override protected int getLayoutId() {
    return R.layout.fg_vip_products;
  }
}
