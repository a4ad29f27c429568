package com.cyrenex.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.cyrenex.music.login.LoginActivity;
import com.cyrenex.music.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static Intent next(Activity from) {
        Intent[] got = new Intent[1];
        Idle.until(() -> {
            got[0] = shadowOf(from).getNextStartedActivity();
            if (got[0] == null) {
                got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return got[0] != null;
        });
        System.out.println("started: " + got[0].getComponent().getClassName());
        return got[0];
    }

    private static boolean hasTag(LoginActivity a, String tag) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            androidx.fragment.app.Fragment c = f.getChildFragmentManager().findFragmentByTag(tag);
            if (c != null && c.isAdded()) return true;
        }
        return false;
    }

    @org.junit.Before
    public void log() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @Test
    public void weChatSignInReachesMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toLogin = next(splash);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup();
        Idle.until(() -> login.get().findViewById(R.id.wechat_login) != null);
        ((CheckBox) login.get().findViewById(R.id.license_confirm)).setChecked(true);
        login.get().findViewById(R.id.wechat_login).performClick();
        Intent toWx = next(login.get());
        Robolectric.buildActivity(Class.forName(toWx.getComponent().getClassName()).asSubclass(Activity.class), toWx).setup();
        login.pause().resume();
        Idle.until(() -> login.get().findViewById(R.id.fg_container) != null
                && hasTag(login.get(), "welcome"));
        System.out.println("welcome shown");
    }
}
