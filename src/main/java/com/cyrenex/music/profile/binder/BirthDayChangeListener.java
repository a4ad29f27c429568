/*
 * Renders the presenter's birthday into the mDate view whenever that property changes. It shows
 * the year alone, or the year combined with the presenter's age tag through the birthday_tag
 * format string.
 */
package com.cyrenex.music.profile.binder;

import android.text.format.DateFormat;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

import java.util.Date;

class BirthDayChangeListener implements PropertyListener {
    final UserInfoBinder userInfo;

    BirthDayChangeListener(UserInfoBinder userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void propertyChanged() {
        long date = userInfo.presenter.getBirthDay();
        // getBirthDay is taken as epoch milliseconds and "yyyy" keeps only the year, so a value of
        // 0 shows as 1969 or 1970 depending on the device time zone.
        CharSequence charSequence = DateFormat.format("yyyy", new Date(date));
        // Only a null age tag falls back to the bare year; an empty but non-null tag still goes
        // through the format string.
        if (userInfo.presenter.getAgeTag() == null) {
            userInfo.binder.mDate.setText(charSequence);
        } else {
            userInfo.binder.mDate.setText(userInfo.fragment.getString(R.string.birthday_tag, charSequence, userInfo.presenter.getAgeTag()));
        }
    }
}
