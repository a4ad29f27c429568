/*
 * Shows the birth year, plus the age tag when the presenter has one, in the nickname screen's date
 * view whenever the presenter's birth day changes.
 */
package com.cyrenex.music.login.fragment;

import android.text.format.DateFormat;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;

import java.util.Date;

class BirthDayListener implements PropertyListener {
    final UserPresenterBinder binder;

    BirthDayListener(UserPresenterBinder binder) {
        this.binder = binder;
    }

    @Override
    public void propertyChanged() {
        long time = binder.presenter.getBirthDay();
        // Only the four-digit year is kept, taken in the device's time zone; a stored value of 0
        // gives the epoch year for that zone.
        CharSequence date = DateFormat.format("yyyy", new Date(time));
        if (binder.presenter.getAgeTag() == null) {
            binder.fragment.mDate.setText(date);
        } else {
            binder.fragment.mDate.setText(binder.fragment.getString(R.string.birthday_tag, date, binder.presenter.getAgeTag()));
        }
    }
}
