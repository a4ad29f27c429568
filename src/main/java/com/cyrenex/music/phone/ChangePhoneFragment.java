/*
 * Shows the phone-change screen. It inflates fg_change_phone_number and registers a
 * ChangePhoneBinder with a new PhoneNumberPresenter on the fragment's root view.
 */
package com.cyrenex.music.phone;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.phone.binder.ChangePhoneBinder;
import com.cyrenex.music.phone.presenter.PhoneNumberPresenter;

public class ChangePhoneFragment extends BindingFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fg_change_phone_number;
    }

    @Override
    protected void prepareBinder(View root, CompositeBinder context) {
        context.add(new ChangePhoneBinder(this, new PhoneNumberPresenter(), root));
    }

    /**
     * Empty because the presenter exists only inside the binder, so the fragment has no handle
     * through which to refresh it.
     */
    @Override
    protected void updatePresenters() {

    }
}
