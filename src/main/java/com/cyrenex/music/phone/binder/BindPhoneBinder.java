/*
 * Wires the confirm button of the phone screen so that, after the shared setup in PhoneBinder, a
 * tap reads the typed number and code and asks the presenter to bind that number with the country
 * chosen in the picker. Blank input stops with a toast, and no request is sent.
 */
package com.cyrenex.music.phone.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.phone.presenter.PhoneNumberPresenter;

public class BindPhoneBinder extends PhoneBinder {
    /**
     * ButterKnife.bind in the PhoneBinder constructor uses the binding class of the runtime type,
     * so BindPhoneBinder_ViewBinding fills this field before the listener below is set on it.
     */
    @BindView(R.id.bind_phone_number)
    TextView mBindPhoneNumber;

    public BindPhoneBinder(BaseFragment fragment, PhoneNumberPresenter presenter, View view) {
        super(fragment, presenter, view);
        mBindPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts are checked before toString is called, so a null text ignores the tap
                // instead of throwing.
                if (mEditPhoneNumber.getText() == null || mEditVerificationCode.getText() == null) {
                    return;
                }

                String phone = mEditPhoneNumber.getText().toString().trim();
                String code = mEditVerificationCode.getText().toString().trim();
                // The values are checked after trimming, so input made only of spaces counts as
                // empty.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ToastUtils.show(fragment.getContext().getApplicationContext() , "\u624b\u673a\u53f7\u6216\u9a8c\u8bc1\u7801\u4e3a\u7a7a" );
                    return;
                }

                // The country is passed as the picker's name code; success comes back through the
                // presenter's changed property, which PhoneBinder listens to.
                presenter.bindPhone(phone , code ,mCodePicker.getSelectedCountryNameCode());
            }
        });


    }

}
