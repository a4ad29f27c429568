/*
 * Presenter shared by the phone screens: it injects its services through Dagger, loads the current
 * user, and offers bind, change and unbind calls. Each call observes its result on the main thread
 * and shows either the response message or a fixed toast. On a zero status code, markChanged sets
 * changed and fires the changed property that PhoneBinder listens to. A non-zero status or an
 * error leaves changed as it was.
 */
package com.cyrenex.music.phone.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.service.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class PhoneNumberPresenter extends UserPresenter {

    /**
     * Set by the inject call in the constructor, which must come before the service is used.
     */
    protected UserService mUserService;

    protected UserApi mUserClients;

    /**
     * Only ever set to true, so once a call succeeds it stays true for this presenter.
     */
    private boolean changed = false;

    public PhoneNumberPresenter() {
        super();

        // Injection must come before updateData, because mUserService is read on the next line.
        Dagger.INSTANCE.inject(this);
        // Loads the service's current user as soon as the presenter is created.
        updateData(0 , mUserService.getCurrentUser());
    }

    public  void bindPhone(String phone , String code , String countryNameCode) {
        // Observed on the main thread because both callbacks show toasts, and markChanged notifies
        // listeners that touch views.
        mUserService.bindPhoneNumber(phone, code ,countryNameCode).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ResponseStatus responseStatus = (ResponseStatus) o;

                // A non-zero status shows the returned message and skips markChanged, so the
                // screen stays open.
                if(responseStatus.code != 0) {
                    ToastUtils.show(Application.getInstance(), responseStatus.message);
                } else {
                    ToastUtils.show(Application.getInstance(), "绑定手机号成功");
                    markChanged();
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable throwable = (Throwable) o;
                // Errors only show a toast; changed is not touched.
                ToastUtils.show(Application.getInstance(), "网络错误，稍后重试");
            }
        });
    }

    /**
     * Same flow as bindPhone, but through changePhoneNumber.
     */
    public void changePhone(String phone , String code,String countryNameCode) {
        mUserService.changePhoneNumber(phone, code,countryNameCode).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ResponseStatus responseStatus = (ResponseStatus) o;

                if(responseStatus.code != 0) {
                    ToastUtils.show(Application.getInstance(), responseStatus.message);
                } else {
                    ToastUtils.show(Application.getInstance(), "更换手机号成功");
                    markChanged();
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable throwable = (Throwable) o;
                ToastUtils.show(Application.getInstance(), "网络错误，稍后重试");
            }
        });
    }

    public boolean getChanged() {
        return changed;
    }

    /**
     * The country (ISO name code) of the bound number.
     */
    public String getCountryCode() {
        // Null when no user is loaded; UnbindPhoneBinder passes this value to the country picker.
        return user == null ? null : user.countryNameCode;
    }

    public void unbindPhone(String code) {
        // Only the code is sent; the number to unbind is not passed to this call.
        mUserService.unbindPhoneNumber(code).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ResponseStatus responseStatus = (ResponseStatus) o;

                if(responseStatus.code != 0) {
                    ToastUtils.show(Application.getInstance(), responseStatus.message);
                } else {
                    ToastUtils.show(Application.getInstance(), "解绑手机号成功");
                    markChanged();
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable throwable = (Throwable)o;

                ToastUtils.show(Application.getInstance(), "网络错误，稍后重试");
            }
        });
    }

    /**
     * The flag is set before firing, so listeners that call getChanged see true.
     */
    public void markChanged() {
        changed = true;
        firePropertyChange("changed");
    }

}
