/*
 * Attaches a SexCheckedListener to the sex setting screen's radio group on bind and removes it on
 * unbind. It holds the fragment and the login user that the listener compares new choices against.
 */
package com.cyrenex.music.login.fragment;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.model.User;

class SexSettingBinder implements Bindable {
    final SexSettingFragment fragment;
    final User user;

    SexSettingBinder(SexSettingFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void bind() {
        fragment.mRadioGroup.setOnCheckedChangeListener(new SexCheckedListener(this));
    }

    @Override
    public void unbind() {
        fragment.mRadioGroup.setOnCheckedChangeListener(null);
    }
}
