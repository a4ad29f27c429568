/*
 * Unbind variant of the phone screen: the number field shows the number the presenter already
 * holds and cannot be edited, and a tap on the confirm button sends only the typed code to
 * presenter.unbindPhone. A listener on the presenter's phoneNumber property fills the field and
 * picker when a number exists, or shows a delayed toast when none is bound. getPhoneNumber is
 * overridden, so the send-code request in PhoneBinder uses the presenter's number rather than the
 * field text.
 */
package com.cyrenex.music.phone.binder;

import android.text.TextUtils;
import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.phone.presenter.PhoneNumberPresenter;

public class UnbindPhoneBinder extends PhoneBinder {

    public UnbindPhoneBinder(BaseFragment fragment, PhoneNumberPresenter presenter, View view) {
        super(fragment, presenter, view);

        mBindPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored number there is nothing to unbind, so the tap is ignored without
                // a message.
                if(TextUtils.isEmpty(presenter.getPhoneNumber())) {
                    return;
                }

                // A null code and a blank code get the same toast, and no request is made.
                if (mEditVerificationCode.getText() == null || TextUtils.isEmpty(mEditVerificationCode.getText().toString().trim())) {
                    ToastUtils.show(fragment.getContext().getApplicationContext() , "请填入验证码" );
                    return;
                }

                presenter.unbindPhone(mEditVerificationCode.getText().toString().trim());
            }
        });

        presenter.addPropertyChangeListener("phoneNumber", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if(TextUtils.isEmpty(presenter.getPhoneNumber())) {
                    // The toast is posted to the field's view with a 1000 ms delay instead of
                    // being shown at once.
                    mEditPhoneNumber.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(fragment.getActivity().getApplicationContext() ,"未绑定过手机号" );
                        }
                    } ,1000);
                } else {
                    // Sets the picker to the stored country, then fills the field with the stored
                    // number.
                    mCodePicker.setDefaultCountryUsingNameCode(presenter.getCountryCode());
                    mEditPhoneNumber.setText(presenter.getPhoneNumber());
                }
            }
        });
        // the bound number is shown read-only
        mEditPhoneNumber.setEnabled(false);
        mEditPhoneNumber.setClickable(false);
    }

    @Override
    public String getPhoneNumber() {
        return presenter.getPhoneNumber();
    }
}
