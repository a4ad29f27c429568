/*
 * Feeds vendor push events into the app and checks two outcomes. First, a registration token ends
 * up in the IM manager's offline push parameter. Second, each kind of push tap is routed by
 * SplashActivity either to MainActivity with a category extra or to nothing. Each test starts
 * signed in with storage and recording permissions granted. launch runs the splash until it
 * finishes and returns what it started, and imPushToken reads the stored token by reflection
 * because it is kept in private fields.
 */
package com.cyrenex.music.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyrenex.common.toast.ForegroundTracker;
import com.cyrenex.music.Idle;
import com.cyrenex.music.Session;
import com.cyrenex.music.main.MainActivity;
import com.cyrenex.music.model.TimOffPushParam;
import com.cyrenex.music.splash.SplashActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.qcloud.timchat.model.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

/** Job 6: a vendor push token handed to the IM's offline push, and a tapped push routed to main. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Push intents address this link; only its conversation path leads on to MainActivity, while
     * the other path in the last test starts nothing.
     */
    private static final Uri CONVERSATION = Uri.parse("pushscheme://com.cyrenex.music/conversation");

    @Before
    public void signedInWithPermissions() {
        // nanoTime gives each test its own user, and the permissions are held before any splash
        // runs.
        Session.signIn("push" + System.nanoTime());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /** Starts the splash for the intent and returns the screen it hands over to, or null. */
    private static Intent launch(Intent intent) {
        // Waits for the splash to finish before reading the start it recorded. The result is null
        // when the splash finished without starting anything.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Idle.until(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The token the IM stand-in was last given for offline push, as brand:token. */
    private static String imPushToken() {
        try {
            // The token field is declared on TIMOfflinePushToken, so it is looked up there and
            // read from the TimOffPushParam value stored on the manager.
            Field given = TIMManager.class.getDeclaredField("offlinePushToken");
            Field token = TIMOfflinePushToken.class.getDeclaredField("token");
            given.setAccessible(true);
            token.setAccessible(true);
            TimOffPushParam param = (TimOffPushParam) given.get(TIMManager.getInstance());
            // Null means no token has been handed over yet; otherwise the result joins the param's
            // brand and its token, such as OPPO:hw-123.
            return param == null ? null : param.brand + ":" + token.get(param);
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test rather than needing a checked throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void vendorTokenReachesImOfflinePushAndRobotPushOpensMain() {
        // The brand is set to OPPO even though a Huawei receiver delivers the token, and the
        // expected value pairs OPPO with that token, so the stored brand follows the device brand.
        ShadowBuild.setBrand("OPPO");
        String token = "hw-" + System.nanoTime();
        // The registration carries the token as UTF-8 bytes under device_token.
        new HuaweiPushRevicer().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("com.huawei.android.push.intent.REGISTRATION").putExtra("device_token", token.getBytes(StandardCharsets.UTF_8)));

        // An OPPO push whose ext holds category 6 reaches MainActivity with the category extra
        // "7".
        Intent main = launch(new Intent(Intent.ACTION_VIEW, CONVERSATION).putExtra("ext", "{\"category\":6}"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("7", main.getStringExtra("category"));
        // The token reaches the IM manager asynchronously, so the check waits instead of asserting
        // once.
        Idle.until(() -> ("OPPO:" + token).equals(imPushToken()));
    }

    @Test
    public void anImMessageInTheBackgroundNotifiesAndItsTapOpensTheConversations() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until the splash has handed over and the IM login user is set, so the message
        // below arrives for a logged-in user.
        Idle.until(() -> splash.get().isFinishing() && !TIMManager.getInstance().getLoginUser().isEmpty());
        // Pausing and stopping the splash makes ForegroundTracker report the app as in the
        // background, which is the state this test needs for a notification.
        splash.pause().stop();
        Idle.until(() -> !ForegroundTracker.getInstance().isForeground());

        TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, "peer" + System.nanoTime(), new TextMessage("hello").getMessage());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Idle.until(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        // The notification's content PendingIntent is unwrapped to the intent it would send when
        // tapped.
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // A tapped IM notice carries category "10000", unlike the "7" and "-1" set by vendor
        // pushes.
        assertEquals("10000", tap.getStringExtra("category"));
    }

    @Test
    public void otherPushesOpenMainPlainly() {
        ShadowBuild.setBrand("Xiaomi");
        // a Xiaomi push without its message extras, and an OPPO one of another category
        assertEquals("-1", launch(new Intent(Intent.ACTION_VIEW, CONVERSATION)).getStringExtra("category"));
        ShadowBuild.setBrand("OPPO");
        assertEquals("-1", launch(new Intent(Intent.ACTION_VIEW, CONVERSATION).putExtra("ext", "{\"category\":2}")).getStringExtra("category"));
        // a push link to any other page opens nothing; a plain launch opens main without a category
        assertNull(launch(new Intent(Intent.ACTION_VIEW, Uri.parse("pushscheme://com.cyrenex.music/other"))));
        Intent plain = launch(new Intent());
        assertEquals(MainActivity.class.getName(), plain.getComponent().getClassName());
        // A plain launch leaves the extra out entirely, whereas unmatched pushes set it to "-1".
        assertTrue(plain.getStringExtra("category") == null);
    }
}
