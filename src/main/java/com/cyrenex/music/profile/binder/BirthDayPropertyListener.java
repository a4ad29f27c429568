/*
 * Renders the birthday property into the date view of the card edit screen each time the presenter
 * reports a change.
 */
package com.cyrenex.music.profile.binder;

import android.text.format.DateFormat;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

import java.util.Date;

class BirthDayPropertyListener implements PropertyListener {
    final UserInfoBinder userInfoBinder;

    BirthDayPropertyListener(UserInfoBinder userInfoBinder) {
        this.userInfoBinder = userInfoBinder;
    }

    @Override
    public void propertyChanged() {
        final long time = userInfoBinder.presenter.getBirthDay();
        // Only the year is shown: the stored milliseconds are formatted as a four-digit year in
        // the device time zone.
        CharSequence year = DateFormat.format("yyyy", new Date(time));
        // A null age tag shows the bare year; otherwise the birthday_tag string resource combines
        // the year and the tag.
        if (userInfoBinder.presenter.getAgeTag() == null) {
            userInfoBinder.binder.mDate.setText(year);
        } else {
            userInfoBinder.binder.mDate.setText(
                    userInfoBinder.fragment.getString(R.string.birthday_tag, year,
                            userInfoBinder.presenter.getAgeTag()));
        }
    }
}
