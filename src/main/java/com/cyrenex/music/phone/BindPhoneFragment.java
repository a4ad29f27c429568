/*
 * Shows the phone-binding screen. It inflates fg_bind_phone_number and registers a BindPhoneBinder
 * with a new PhoneNumberPresenter on the fragment's root view.
 */
package com.cyrenex.music.phone;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.phone.binder.BindPhoneBinder;
import com.cyrenex.music.phone.presenter.PhoneNumberPresenter;

public class BindPhoneFragment extends BindingFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fg_bind_phone_number;
    }

    @Override
    protected void prepareBinder(View root, CompositeBinder context) {
        context.add(new BindPhoneBinder(this, new PhoneNumberPresenter(), root));
    }

    /**
     * Left empty: the presenter is made inline and the fragment keeps no reference to it, so there
     * is nothing here to refresh.
     */
    @Override
    protected void updatePresenters() {

    }
}
