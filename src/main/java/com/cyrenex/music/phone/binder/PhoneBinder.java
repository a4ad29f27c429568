/*
 * Base for the bind, change and unbind phone screens: it binds the views, adds a toolbar binder
 * and a lifecycle binder to the composite, and handles the send-code button. A tap disables the
 * button and requests an SMS code for getPhoneNumber() and the chosen country. Success hides the
 * button and starts a countdown that restores it later, while a non-zero status or an error
 * re-enables the button at once. Subclasses set the confirm action. A true changed value on the
 * presenter acts as a back press. The timer and the pending request are shared fields that unbind
 * clears.
 */
package com.cyrenex.music.phone.binder;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.client.UserRepository;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.phone.presenter.PhoneNumberPresenter;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PhoneBinder extends CompositeBinder {

    @BindView(R.id.edit_phone_number)
    EditText mEditPhoneNumber;

    @BindView(R.id.edit_verification_code)
    EditText mEditVerificationCode;

    @BindView(R.id.send_verification_code)
    TextView mButtonSendVerificationCode;

    @BindView(R.id.bind_phone_number)
    TextView mBindPhoneNumber;

    @BindView(R.id.text_countdown_timer)
    TextView mTextCountdownTimer;

    @BindView(R.id.toolbar)
    WToolbar mWToolbar;

    @BindView(R.id.ccp)
    CountryCodePicker mCodePicker;

    /**
     * Set by startCountdown; cancelled and set to null on unbind.
     */
    private CountDownTimer countDownTimer;

    /**
     * Assigned on each send tap and disposed on unbind if still pending.
     */
    private Disposable sendCodeDisposable;

    protected PhoneNumberPresenter presenter;

    private BaseFragment fragment;

    public PhoneBinder(BaseFragment fragment, PhoneNumberPresenter presenter, View view) {
        // Must run first, since every @BindView field stays null until this call and all lines
        // below use them.
        ButterKnife.bind(this, view);
        this.presenter = presenter;
        this.fragment = fragment;

        add(new ToolbarBinder(fragment, mWToolbar));
        mButtonSendVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = mEditPhoneNumber.getText().toString().trim();

                // Disabled before the request so a second tap cannot start another one until a
                // failure, an error or the countdown's end re-enables it.
                mButtonSendVerificationCode.setEnabled(false);
                // getPhoneNumber() can be overridden: UnbindPhoneBinder returns the presenter's
                // stored number instead of the field text. Results are observed on the main thread
                // because both callbacks touch views.
                sendCodeDisposable = new UserRepository().getSmsCode(getPhoneNumber(),mCodePicker.getSelectedCountryNameCode())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                ResponseStatus responseStatus = (ResponseStatus) o;

                                // A non-zero status code shows its message and re-enables the
                                // button at once, with no countdown.
                                if(responseStatus.code != 0) {
                                    ToastUtils.show(Application.getInstance(), responseStatus.message);
                                    mButtonSendVerificationCode.setEnabled(true);

                                } else {
                                    // On code 0 the button is hidden while the countdown runs;
                                    // VerificationCountdownTimer.onFinish makes it visible and
                                    // enabled again.
                                    mButtonSendVerificationCode.setVisibility(View.GONE);
                                    mEditVerificationCode.requestFocus();
                                    startCountdown(PhoneBinder.this);
                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                Throwable throwable = (Throwable) o;

                                // Any error from the request shows this toast and restores the
                                // button, both enabled and visible.
                                Toast.makeText(fragment.getContext().getApplicationContext(), "网络出错了，稍后重试", Toast.LENGTH_SHORT).show();
                                mButtonSendVerificationCode.setEnabled(true);
                                mButtonSendVerificationCode.setVisibility(View.VISIBLE);
                            }
                        });
            }
        });

        // Runs when the presenter's markChanged fires; only a true value leaves the screen through
        // the activity's back press.
        presenter.addPropertyChangeListener("changed", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if(presenter.getChanged()) {
                    fragment.getActivity().onBackPressed();
                }
            }
        });

        add(new LifecycleBinder(){

            @Override
            public void unbind() {
                // Cancelling stops onTick and onFinish from writing to the views after unbind.
                if(countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // Drops a pending code request so its callbacks no longer run on these views.
                if(sendCodeDisposable != null) {
                    if(!sendCodeDisposable.isDisposed()) {
                        sendCodeDisposable.dispose();
                        // Re-enabled because the tap disabled it and the dropped request will now
                        // never restore it.
                        mButtonSendVerificationCode.setEnabled(true);
                    }
                    sendCodeDisposable = null;
                }
            }

            @Override
            public void bind() {
            }
        });
    }

    // 60-second wait before another code can be requested
    static void startCountdown(PhoneBinder binder) {
        // 60 * 1000 ms in all with a tick every 1000 ms, so the label counts down in whole seconds
        // from about 60.
        binder.countDownTimer = new VerificationCountdownTimer(binder , 60 * 1000, 1000);
        binder.countDownTimer.start();
    }

    /**
     * Trimmed text of the number field; the send-code request reads the number through this
     * method.
     */
    public String getPhoneNumber() {
        return mEditPhoneNumber.getText().toString().trim();
    }

}
