/*
 * Shows the phone-unbinding screen with fg_unbind_phone_number and an UnbindPhoneBinder. Unlike
 * the bind and change screens, it keeps its PhoneNumberPresenter in a field, so updatePresenters
 * can ask that same presenter to fire change notifications.
 */
package com.cyrenex.music.phone;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.phone.binder.UnbindPhoneBinder;
import com.cyrenex.music.phone.presenter.PhoneNumberPresenter;

public class UnBindPhoneFragment extends BindingFragment {

    /**
     * Shared by the binder and updatePresenters. Replacing it after prepareBinder would leave the
     * two working on different presenters.
     */
    private PhoneNumberPresenter presenter = new PhoneNumberPresenter();

    @Override
    protected int getLayoutId() {
        return R.layout.fg_unbind_phone_number;
    }

    @Override
    protected void prepareBinder(View root, CompositeBinder context) {
        context.add(new UnbindPhoneBinder(this, presenter, root));
    }

    @Override
    protected void updatePresenters() {
        presenter.fireChangeAll();
    }

}
