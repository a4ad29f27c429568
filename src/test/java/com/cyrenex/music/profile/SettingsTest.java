/*
 * Robolectric tests for the settings and account screens. One test binds a phone number with a
 * texted verification code and then unbinds it. The other checks that sign-out keeps the account
 * and that log-off deletes it. The screens are driven through clicks and menu dialogs. sendCode
 * captures System.out to read the six-digit code. The account's state is then checked in the UI,
 * in PreferenceUserService and its shared preference, through the restart intent and by signing in
 * again.
 */
package com.cyrenex.music.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.phone.BindPhoneNumberActivity;
import com.cyrenex.music.phone.UnbindPhoneNumberActivity;
import com.cyrenex.music.service.PreferenceUserService;
import com.cyrenex.music.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Job 7: sign-out and log-off, and the phone number bound and unbound with a verification code. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static Activity open(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started(Activity from, Class<?> expected) {
        // A null intent, meaning nothing was started, makes the class-name check throw and so
        // fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the view once its click binder has attached (it subscribes on the main looper). */
    private static void tap(View view) {
        // Idles the main looper before the click so the binder's subscription has attached, and
        // again afterwards so the work the click posts has run.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the shown menu dialog that carries the text. */
    private static void menu(int text) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Measuring and laying out the list at 1080 by 1920 makes the RecyclerView create its rows
        // without a real window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.text);
            // The menu row's label is compared with the resolved string resource; rows that have
            // no text view are skipped.
            if (label != null && RuntimeEnvironment.getApplication().getString(text).contentEquals(label.getText())) {
                tap(list.getChildAt(i));
                return;
            }
        }
        // The failure message shows the resource id as a number, not as the label text.
        fail("no menu row " + text);
    }

    /** Asks for a code on the phone screen and reads it from the stand-in's text message. */
    private static String sendCode(Activity screen) {
        // The code arrives as a printed line, so System.out is swapped for a buffer; the finally
        // block restores it even if the wait times out.
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            tap(screen.findViewById(R.id.send_verification_code));
            // Matches exactly six digits after the phrase, for example "verification code 482913"
            // yields "482913".
            Pattern code = Pattern.compile("verification code (\\d{6})");
            Idle.until(() -> code.matcher(sms.toString()).find());
            // A second matcher is built because the one inside the polling lambda cannot hand its
            // match back out.
            Matcher m = code.matcher(sms.toString());
            m.find();
            return m.group(1);
        } finally {
            System.setOut(out);
        }
    }

    private static void submit(Activity screen, String code) {
        ((EditText) screen.findViewById(R.id.edit_verification_code)).setText(code);
        tap(screen.findViewById(R.id.bind_phone_number));
    }

    @Test
    public void phoneIsBoundAndUnboundWithTheTextedCode() {
        // The nanoTime suffix keeps the nickname new, so each run gets a fresh account with no
        // phone bound.
        Session.signIn("phone" + System.nanoTime());
        Activity account = open(AccountActivity.class, new IntentBuilder(AccountActivity.class).createIntent(RuntimeEnvironment.getApplication()));
        TextView shown = account.findViewById(R.id.phone_number);
        // The account screen must first show its not-bound label.
        assertEquals("未绑定", shown.getText().toString());

        tap(account.findViewById(R.id.edit_phone_number));
        Activity bind = open(BindPhoneNumberActivity.class, started(account, BindPhoneNumberActivity.class));
        // The phone number is "139" plus the nanoTime modulo 100000000; for example, a remainder
        // of 12345678 gives 13912345678, and a remainder with fewer digits gives a shorter number.
        String phone = "139" + (System.nanoTime() % 100000000L);
        ((EditText) bind.findViewById(R.id.edit_phone_number)).setText(phone);
        submit(bind, sendCode(bind));
        Idle.until(bind::isFinishing);
        // The bind screen must finish, and the account screen must then show the number.
        Idle.until(() -> phone.equals(shown.getText().toString()));

        tap(account.findViewById(R.id.edit_phone_number));
        // While a number is bound, tapping it opens a menu, and its unbind row starts the unbind
        // screen.
        menu(R.string.unbind_phone_number);
        Activity unbind = open(UnbindPhoneNumberActivity.class, started(account, UnbindPhoneNumberActivity.class));
        // The unbind screen must come prefilled with the bound number.
        assertEquals(phone, ((EditText) unbind.findViewById(R.id.edit_phone_number)).getText().toString());
        String code = sendCode(unbind);
        // Picks a code that surely differs from the real one: "000001" if the real code is
        // "000000", otherwise "000000".
        submit(unbind, code.equals("000000") ? "000001" : "000000");
        // The wrong code must give the wrong-code toast and leave the screen open, so the correct
        // code can then be sent on the same screen.
        Idle.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(unbind, code);
        Idle.until(unbind::isFinishing);
        Idle.until(() -> "未绑定".equals(shown.getText().toString()));
    }

    @Test
    public void signOutKeepsTheAccountAndLogOffDeletesIt() {
        String nickname = "leave" + System.nanoTime();
        String id = Session.signIn(nickname);
        // The extra "param" is set to false for the settings screen.
        Activity settings = open(SettingActivity.class, new Intent().putExtra("param", false));
        tap(settings.findViewById(R.id.logout));
        menu(R.string.logout);
        // The signed-in user and the stored "user" preference must both be cleared at once, before
        // the looper is advanced.
        assertNull(PreferenceUserService.INSTANCE.getLoginUser());
        assertNull(PreferenceManager.getDefaultSharedPreferences(settings).getString("user", null));
        // The restart is started one second later, so the clock is advanced before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent restart = started(settings, SplashActivity.class);
        // The splash screen must be started as a new task that clears the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        // Signing in with the same nickname returns the old id, which shows that sign-out kept the
        // account.
        assertEquals(id, Session.signIn(nickname));

        Activity account = open(AccountActivity.class, new IntentBuilder(AccountActivity.class).createIntent(RuntimeEnvironment.getApplication()));
        tap(account.findViewById(R.id.log_off));
        menu(R.string.logoff);
        // Choosing log-off in the menu brings up an AlertDialog, and its positive button confirms
        // the log-off.
        Idle.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Idle.until(() -> PreferenceUserService.INSTANCE.getLoginUser() == null);
        // The redirect to the splash screen is delayed, as it is after sign-out, so one second is
        // idled before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        started(account, SplashActivity.class);
        // the account is gone: the same nickname now signs in to a new one
        assertNotEquals(id, Session.signIn(nickname));
    }
}
