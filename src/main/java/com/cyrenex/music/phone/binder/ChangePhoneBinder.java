/*
 * Gives the confirm button the same checks as the bind variant, but a tap sends the trimmed
 * number, code and chosen country to the presenter's changePhone. It declares no view field of its
 * own, so the listener goes on the confirm view inherited from PhoneBinder.
 */
package com.cyrenex.music.phone.binder;

import android.text.TextUtils;
import android.view.View;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.phone.presenter.PhoneNumberPresenter;

public class ChangePhoneBinder extends PhoneBinder {

    public ChangePhoneBinder(BaseFragment fragment, PhoneNumberPresenter presenter, View view) {
        super(fragment, presenter, view);

        mBindPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null texts make the tap do nothing, so toString is never called on null.
                if (mEditPhoneNumber.getText() == null || mEditVerificationCode.getText() == null) {
                    return;
                }

                String phone = mEditPhoneNumber.getText().toString().trim();
                String code = mEditVerificationCode.getText().toString().trim();
                // A value that is empty after trimming stops here with a toast, before any request
                // is made.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ToastUtils.show(fragment.getContext().getApplicationContext() , "\u624b\u673a\u53f7\u6216\u9a8c\u8bc1\u7801\u4e3a\u7a7a" );
                    return;
                }

                presenter.changePhone(phone , code ,mCodePicker.getSelectedCountryNameCode() );
            }
        });
    }
}
