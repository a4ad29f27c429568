/*
 * Logs a user in through the server with a third-party token or a nickname, hands the returned
 * user to the shared UserService and exposes it to the UI. The two login paths run the same
 * pipeline. A loading guard drops repeat calls. Inside flatMap, before the switch to the main
 * thread, a successful user is stored into UserService. On the main thread the user field is then
 * set and a "uid" property change fires, while failures reset loading and show a toast.
 */
package com.cyrenex.music.login.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.Presenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * Handles WeChat, QQ and nickname login. Name, uid and the first-login
 * flag stay null or false until a login succeeds.
 */
public class LoginPresenter extends Presenter {

    /**
     * Server login API. This class reads it but never assigns it; the injector's static setter
     * fills it.
     */
    UserApi mLoginClient;

    /**
     * Receives the current user on every successful login. It is assigned from outside, like
     * mLoginClient.
     */
    UserService mUserService;

    /**
     * Written only on the main thread, after a response with code 0; the three getters read it.
     */
    private User user;

    public LoginPresenter() {
        // Requests injection for this instance. Every login method dereferences mLoginClient, so
        // this must run before any of them.
        Dagger.INSTANCE.injectLoginPresenter(this);
    }

    /**
     * WeChat login is type 1 and sends no openId.
     */
    public void loginWithWeChat(String code) {
        loginWithType(code, null, 1);
    }

    public String getName() {
        return user == null ? null : user.name;
    }

    public String getUid() {
        return user == null ? null : user.id;
    }

    public void loginNickname(String nickname) {
        // Drops the call while any login is in flight, so a double tap sends one request. Both the
        // success path and the error path clear loading again.
        if (getLoading()) {
            return;
        }
        setLoading(true);

        mLoginClient.loginNickname(nickname).flatMap((Function<ModelWrap<User>, Observable<ModelWrap<User>>>) wrap -> {
            Logger.debug("LoginPresenter", "login back");
            if (wrap.code == 0) {
                // The service holds the user before the result reaches the main thread, so it is
                // already set when listeners see the "uid" change.
                mUserService.setCurrentUser(wrap.model);
            }
            // The wrapper passes on unchanged whatever its code, so the subscriber still sees
            // server failures.
            return Observable.just(wrap);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(userModelWrap -> {
            // Reset before branching, so a non-zero code also re-enables login.
            setLoading(false);
            if (userModelWrap.code == 0) {
                user = userModelWrap.model;
                // Fired only on success. A failure leaves user as it was and shows the server's
                // message instead.
                firePropertyChange("uid");
            } else {
                ToastUtils.show(Application.getInstance(), userModelWrap.message);
            }
        }, throwable -> {
            Logger.errorWithCause("LoginPresenter", "", throwable);
            setLoading(false);
            ToastUtils.show(Application.getInstance(), throwable);
        });
    }

    public void loginWithQQ(String accessToken, String openId) {
        // QQ login is type 2 and carries the openId.
        loginWithType(accessToken, openId, 2);
    }

    /**
     * Shared by WeChat and QQ login. type selects the server's login method, and openId may be
     * null.
     */
    private void loginWithType(String codeOrAccessToken, String openId, int type) {
        if (getLoading()) {
            return;
        }
        setLoading(true);
        // Same pipeline as loginNickname. Only the request differs: type, token and openId go to
        // the server as given.
        mLoginClient.login(type, codeOrAccessToken, openId).flatMap((Function<ModelWrap<User>, Observable<ModelWrap<User>>>) wrap -> {
                    Logger.debug("LoginPresenter", "login back");
                    if (wrap.code == 0) {
                        mUserService.setCurrentUser(wrap.model);
                    }
                    return Observable.just(wrap);
                }
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(userModelWrap -> {
                    setLoading(false);
                    if (userModelWrap.code == 0) {
                        user = userModelWrap.model;
                        firePropertyChange("uid");
                    } else {
                        ToastUtils.show(Application.getInstance(), userModelWrap.message);
                    }
                }, throwable -> {
                    Logger.errorWithCause("LoginPresenter", "WeChat login error", throwable);
                    ToastUtils.show(Application.getInstance(), throwable);
                    setLoading(false);
                }
        );
    }

    public boolean isFirstTimeLogin() {
        // False both when no login has succeeded yet and when the server flags the user as
        // returning.
        return user != null && user.isFirstTimeLogin;
    }
}
