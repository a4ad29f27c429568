/*
 * Builds the profile screen where the logged-in user's avatar, name, sex and birth date are shown
 * and edited. Every view is wired through binders added to the CompositeBinder, and all of them
 * share one UserPresenter. Display binders read from the presenter. Click binders open the avatar
 * and name editors or post FavoriteSingersEvent. The radio group and the date picker write sex and
 * birth day back to the presenter, and UserPresenterBinder's property listeners then redraw those
 * views. updatePresenters fills the presenter with the login user from the injected UserService.
 */
package com.cyrenex.music.login.fragment;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.avatar.AvatarActivity;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.UserNameBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.edit.EditActivity;
import com.cyrenex.music.event.FavoriteSingersEvent;
import com.cyrenex.music.event.FollowChangedEvent;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.service.UserService;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NicknameEditFragment extends BindingFragment {

    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.sex_choice)
    RadioGroup mRadioGroup;
    @BindView(R.id.male)
    RadioButton mMaleButton;
    @BindView(R.id.female)
    RadioButton mFemale;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.next)
    TextView mNext;

    /**
     * This is the only presenter on this screen; sex and date edits reach their views only through
     * the listeners UserPresenterBinder registers on it.
     */
    private UserPresenter presenter = new UserPresenter();
    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        // Views must be bound and the service injected before any binder is built, because the
        // binders capture the view fields and updatePresenters reads mUserService.
        ButterKnife.bind(this, view);
        Dagger.INSTANCE.injectNicknameEditFragment(this);
        binder.add(new AvatarBinder(presenter, mAvatar, false, false));
        binder.add(new UserNameBinder(presenter, mName));
        binder.add(new UserPresenterBinder(this, presenter));

        binder.add(new ClickBinder(mNext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Next button does nothing but post FavoriteSingersEvent for a subscriber to
                // act on.
                EventBus.getDefault().post(new FavoriteSingersEvent());
            }
        }));
        binder.add(new ClickBinder(mName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditActivity.launchNameEdit(getContext());
            }
        }));

        binder.add(new ClickBinder(mAvatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an original avatar exists, it is passed first and the current avatar
                // second; otherwise the current avatar is passed alone with null.
                boolean useOriginAvatar = !TextUtils.isEmpty(presenter.getOriginAvatar());
                AvatarActivity.start(v.getContext(),
                        useOriginAvatar ? presenter.getOriginAvatar() : presenter.getAvatar(),
                        useOriginAvatar ? presenter.getAvatar() : null);
            }
        }));
        // This anonymous Bindable owns both the radio group listener and an EventBus registration:
        // it attaches both in bind and releases both in unbind, so they exist only while the
        // screen is bound.
        binder.add(new Bindable() {
            @Override
            public void bind() {
                mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // sex codes: 1 = male, 2 = female
                        if (i == R.id.male) {
                            presenter.setSex(1);
                        } else {
                            presenter.setSex(2);
                        }
                    }
                });
                // Registering this anonymous object lets EventBus find the @Subscribe method
                // declared on it below.
                EventBus.getDefault().register(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(FollowChangedEvent event) {
                // A follow change reloads the presenter so the shown user data stays current;
                // EventBus delivers it on the main thread.
                presenter.refresh();
            }

            @Override
            public void unbind() {
                // Unregistering mirrors bind; otherwise EventBus would keep a reference to this
                // object and keep delivering events after the views are gone.
                EventBus.getDefault().unregister(this);
                mRadioGroup.setOnCheckedChangeListener(null);
            }
        });
        binder.add(new ClickBinder(mDate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts at the stored birth day, or at the default date when none is
                // stored (0) or the stored time cannot be applied.
                long time = presenter.getBirthDay();
                final Calendar calendar = Calendar.getInstance();
                if (time != 0) {
                    try {
                        calendar.setTimeInMillis(time);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        // Calendar months are zero-based, so (2000, 1, 1) is 1 February 2000; the
                        // hour and minute keep the current time of day.
                        calendar.set(2000, 1, 1);
                    }
                } else {
                    calendar.set(2000, 1, 1);
                }
                // The year, month and day passed to the dialog come from the same calendar, so the
                // month stays zero-based, which is what DatePickerDialog expects.
                new DatePickerDialog(mDate.getContext(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // The captured calendar is reused, so the picked date keeps the starting
                        // time of day; for example, a default start made at 14:30 stores the
                        // chosen day at 14:30.
                        calendar.set(year,month,dayOfMonth);
                        // The date text is not set here; it is redrawn by BirthDayListener, which
                        // UserPresenterBinder registers for the birthDay property.
                        presenter.setBirthDay(calendar.getTimeInMillis());
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
            }
        }));
    }

    /**
     * Set by the Dagger injection call in prepareBinder; updatePresenters needs mUserService to be
     * set before it runs.
     */
    UserService mUserService;
    UserApi mUserClients;

    @Override
    protected void updatePresenters() {
        // Hands the current login user to the presenter, which is what the avatar, name, sex and
        // date binders then display.
        presenter.updateData(0, mUserService.getLoginUser());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_nickname_set;
    }
}
