/*
 * ButterKnife binding for PhoneBinder: its constructor looks up each annotated view by id in the
 * given root and assigns it to the matching field, failing fast when a view is missing or of
 * another type. BindPhoneBinder_ViewBinding extends it and calls this constructor first. unbind
 * leaves the fields as they are.
 */
package com.cyrenex.music.phone.binder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public class PhoneBinder_ViewBinding implements Unbinder {

    @UiThread
    public PhoneBinder_ViewBinding(PhoneBinder target, View source) {

        // findRequiredViewAsType throws with this field description if the id is missing or the
        // view is not an EditText.
        target.mEditPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'mEditPhoneNumber'", EditText.class);

        target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditText.class);

        target.mButtonSendVerificationCode = Utils.findRequiredViewAsType(source, R.id.send_verification_code, "field 'mButtonSendVerificationCode'", TextView.class);

        target.mBindPhoneNumber = Utils.findRequiredViewAsType(source, R.id.bind_phone_number, "field 'mBindPhoneNumber'", TextView.class);

        target.mTextCountdownTimer = Utils.findRequiredViewAsType(source, R.id.text_countdown_timer, "field 'mTextCountdownTimer'", TextView.class);

        target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);

        // The binders send this picker's selected name code with code requests and with the bind
        // and change calls.
        target.mCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'mCodePicker'", CountryCodePicker.class);
    }

    @Override
    public void unbind() {
    }
}
