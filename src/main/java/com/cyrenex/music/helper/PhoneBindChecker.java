package com.cyrenex.music.helper;

import android.content.Context;
import android.text.TextUtils;

import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.dialog.PhoneBindTipsDialog;
import com.cyrenex.music.model.User;
import com.cyrenex.music.phone.BindPhoneNumberActivity;
import com.cyrenex.music.service.PreferenceUserService;

/**
 * Sending messages and recordings needs a bound phone number. Without one the tips dialog is shown,
 * whose confirm opens the bind screen.
 */
public class PhoneBindChecker {
    private static final PhoneBindChecker instance = new PhoneBindChecker();

    public static PhoneBindChecker getInstance() {
        return instance;
    }

    private PhoneBindChecker() {
    }

    /**
     * True when the signed-in user has a phone number. Otherwise shows the tips dialog and returns
     * false; context should be an Activity.
     */
    public boolean checkPhoneBound(final Context context) {
        User user = PreferenceUserService.INSTANCE.getLoginUser();
        if (user != null && !TextUtils.isEmpty(user.phoneNumber)) {
            return true;
        }
        new PhoneBindTipsDialog(context, new PhoneBindTipsDialog.PhoneBindListener() {
            @Override
            public void onConfirm() {
                new IntentBuilder(BindPhoneNumberActivity.class).start(context);
            }

            @Override
            public void onCancelClick() {
            }
        }).show();
        return false;
    }
}
