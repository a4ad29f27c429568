package com.cyrenex.music;

import android.text.TextUtils;

import com.cyrenex.music.login.presenter.LoginPresenter;

/** Signs in through the app's own nickname login against the backend stand-in. */
public final class Session {
    private Session() {
    }

    /** Signs in as the given nickname (the account is made on first use) and returns the user id. */
    public static String signIn(String nickname) {
        LoginPresenter presenter = new LoginPresenter();
        presenter.loginNickname(nickname);
        Idle.until(() -> !TextUtils.isEmpty(presenter.getUid()));
        return presenter.getUid();
    }
}
