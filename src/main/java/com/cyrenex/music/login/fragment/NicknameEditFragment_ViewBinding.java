/*
 * Looks up each view the nickname screen needs by its id and assigns it to the matching fragment
 * field. A missing view, or one of the wrong type, makes the lookup throw with the quoted field
 * name. It fills the same seven fields that carry @BindView in NicknameEditFragment.
 */
package com.cyrenex.music.login.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class NicknameEditFragment_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread, as the annotation marks, because it reads the view hierarchy.
     */
    @UiThread
    public NicknameEditFragment_ViewBinding(NicknameEditFragment fragment, View view) {
        fragment.mNext = Utils.findRequiredViewAsType(view, R.id.next, "field 'mNext'", TextView.class);
        fragment.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
        fragment.mAvatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
        fragment.mRadioGroup = Utils.findRequiredViewAsType(view, R.id.sex_choice, "field 'mRadioGroup'", RadioGroup.class);
        fragment.mMaleButton = Utils.findRequiredViewAsType(view, R.id.male, "field 'mMaleButton'", RadioButton.class);
        fragment.mFemale = Utils.findRequiredViewAsType(view, R.id.female, "field 'mFemale'", RadioButton.class);
        fragment.mDate = Utils.findRequiredViewAsType(view, R.id.date, "field 'mDate'", TextView.class);
    }

    /**
     * Nothing is released here, so the fragment fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
