/*
 * Screen for entering a VIP code. The confirm view sends the typed text to
 * RenewalPresenter.redeemVipCode, VIP info is shown through a presenter-fed binder, and a
 * PaymentEvent on the EventBus closes the screen. Each piece is added to the composite binder, so
 * listener and subscriber registration happen in bind and are undone in unbind.
 */
package com.cyrenex.music.vip;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.EventBusBinder;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingActivity;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.ActivityToolbarBinder;
import com.cyrenex.music.binder.VipInfoBinder;
import com.cyrenex.music.event.PaymentEvent;
import com.cyrenex.music.vip.presenter.RenewalPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCodeActivity extends BindingActivity {

  @BindView(R.id.toolbar) WToolbar toolbar;
  @BindView(R.id.edit) EditText editText;
  @BindView(R.id.confirm) View confirm;
  @BindView(R.id.vip_info) TextView vipInfo;

  private RenewalPresenter presenter = new RenewalPresenter();

  @Override protected void prepareBinder(View view, CompositeBinder binder) {
    // This must run before any binder is added, because those binders capture the bound view
    // fields.
    ButterKnife.bind(this, view);

    binder.add(new ActivityToolbarBinder(this, toolbar));

    binder.add(new VipInfoBinder(presenter, vipInfo));

    binder.add(new ClickBinder(confirm,
        v -> UserCodeActivity.this.presenter.redeemVipCode(editText.getText().toString())));

    binder.add(new EventBusBinder(){

      @Override public void bind() {
        EventBus.getDefault().register(this);
      }

      // Delivery happens on the main thread, so finish runs there whatever thread posted the
      // payment event.
      @Subscribe(threadMode = ThreadMode.MAIN)
      public void onMessageEvent(PaymentEvent event) {
        UserCodeActivity.this.finish();
      }

      @Override public void unbind() {
        EventBus.getDefault().unregister(this);
      }
    });

    binder.add(new EventBusBinder() {
      // The watcher is kept in a field so that unbind removes the same instance that bind added.
      TextWatcher watcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override public void afterTextChanged(Editable s) {
          // Empty text makes confirm INVISIBLE, which keeps its layout space. Deleting the last
          // character hides it, and typing one character shows it again.
          confirm.setVisibility(UserCodeActivity.this.editText.getText().toString().length() > 0? View.VISIBLE : View.INVISIBLE);
        }
      };

      @Override public void bind() {
        editText.addTextChangedListener(watcher);
      }

      @Override public void unbind() {
        editText.removeTextChangedListener(watcher);
      }
    });
  }

  @Override protected void updatePresenters() {
    // Refreshes the user so the VIP info binder has current data.
    presenter.refreshUser();
  }

  @Override protected int getLayoutId() {
    return R.layout.ac_code_enter;
  }
}
