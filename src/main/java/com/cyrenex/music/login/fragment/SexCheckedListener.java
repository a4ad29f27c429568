/*
 * Turns a radio-group selection on the sex setting screen into a server update through
 * SexSettingFragment.requestSexUpdate. The checked id is compared with the sex stored on the user
 * that SexSettingBinder holds.
 */
package com.cyrenex.music.login.fragment;

import android.widget.RadioGroup;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.R;

class SexCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final SexSettingBinder binder;
    SexCheckedListener(SexSettingBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        Logger.debug("SexSettingFragment", "checked changed");
        // only request an update when the choice differs from the user's stored sex
        if (i == R.id.male) {
            if (binder.user.sex != 1) {
                SexSettingFragment.requestSexUpdate(binder.fragment, true);
            }
        } else if (binder.user.sex != 2) {
            SexSettingFragment.requestSexUpdate(binder.fragment, false);
        }
    }
}
