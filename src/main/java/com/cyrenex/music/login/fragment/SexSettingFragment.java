/*
 * Shows the sex choice screen for the logged-in user. prepareBinder binds the views, injects
 * UserService and checks the button matching the stored sex. Only then does it add
 * SexSettingBinder, so this initial check happens before the change listener exists and sends no
 * request. Later selections go through requestSexUpdate, whose requesting flag allows only one
 * update in flight until the success or error consumer clears it. Next and back both just go back.
 */
package com.cyrenex.music.login.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.MultiClickBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SexSettingFragment extends BindingFragment {

    @BindView(R.id.sex_choice)
    RadioGroup mRadioGroup;
    @BindView(R.id.male)
    RadioButton mMaleButton;
    @BindView(R.id.female)
    RadioButton mFemale;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.back)
    View mBack;

    /**
     * True from the moment an update is sent until its success or error consumer runs; it is read
     * and written only on the main thread.
     */
    boolean requesting = false;

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        ButterKnife.bind(this, view);
        Dagger.INSTANCE.injectSexSettingFragment(this);
        // The same User object is given to SexSettingBinder, whose listener compares each new
        // choice with its sex field.
        final User user = mUserService.getLoginUser();
        if (user.sex == 2) {
            mFemale.setChecked(true);
        } else {
            mMaleButton.setChecked( true);
        }
        binder.add(new MultiClickBinder(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        }, mNext, mBack));
        binder.add(new SexSettingBinder(this, user));
    }

    UserService mUserService;

    @Override
    protected void updatePresenters() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_sex_setting;
    }

    // Sends the new sex (1 = male, 2 = female); ignored while a previous request is still running.
    static void requestSexUpdate(final SexSettingFragment fragment, boolean isMale) {
        if (!fragment.requesting) {
            fragment.requesting = true;
            // Results are moved to the main thread before the consumers clear the flag and show
            // toasts.
            fragment.mUserService.updateSex(isMale ? 1 : 2)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SexSettingSuccessConsumer(fragment), new SexSettingErrorConsumer(fragment));
        }
    }
}
