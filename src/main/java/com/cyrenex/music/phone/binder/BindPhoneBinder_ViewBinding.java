/*
 * Fills the view field that BindPhoneBinder declares itself, after the parent binding has filled
 * the fields shared through PhoneBinder.
 */
package com.cyrenex.music.phone.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class BindPhoneBinder_ViewBinding extends PhoneBinder_ViewBinding {

    @UiThread
    public BindPhoneBinder_ViewBinding(BindPhoneBinder target, View source) {
        super(target , source);

        // Throws, naming the field in its message, if the layout has no view with this id or that
        // view is not a TextView.
        target.mBindPhoneNumber = Utils.findRequiredViewAsType(source, R.id.bind_phone_number, "field 'mBindPhoneNumber'", TextView.class);
    }
}
