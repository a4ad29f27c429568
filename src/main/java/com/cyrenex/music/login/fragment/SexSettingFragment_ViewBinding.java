/*
 * Assigns the five views the sex setting screen uses to the fragment's fields by id, throwing with
 * the named field when one is missing. mBack is looked up as a plain View to match its field type,
 * and unbind leaves all fields in place.
 */
package com.cyrenex.music.login.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class SexSettingFragment_ViewBinding implements Unbinder {
    @UiThread
    public SexSettingFragment_ViewBinding(SexSettingFragment fragment, View view) {
        fragment.mRadioGroup = Utils.findRequiredViewAsType(view, R.id.sex_choice, "field 'mRadioGroup'", RadioGroup.class);
        fragment.mMaleButton = Utils.findRequiredViewAsType(view, R.id.male, "field 'mMaleButton'", RadioButton.class);
        fragment.mFemale = Utils.findRequiredViewAsType(view, R.id.female, "field 'mFemale'", RadioButton.class);
        fragment.mNext = Utils.findRequiredViewAsType(view, R.id.next, "field 'mNext'", TextView.class);
        fragment.mBack = Utils.findRequiredView(view, R.id.back, "field 'mBack'");
    }

    @Override
    public void unbind() {
    }
}
