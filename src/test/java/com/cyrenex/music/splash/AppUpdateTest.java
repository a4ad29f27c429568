/*
 * Exercises the app's update prompt against the backend at TestApplication.backendUrl(). release()
 * publishes a version record as the signed-in user. Each test then drives the splash or settings
 * screen and inspects the UpdateDialog that appears. The forced case checks that cancel is hidden,
 * that confirming queues one DownloadManager request for the APK, and that no further activity
 * starts. The optional case checks that cancel is offered, and that a later check with nothing
 * newer shows a toast instead of a new dialog. The @After hook republishes version 0 so a release
 * left by one test does not prompt in the next.
 */
package com.cyrenex.music.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.TestApplication;
import com.cyrenex.music.dialog.UpdateDialog;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.SettingActivity;
import com.cyrenex.music.service.PreferenceUserService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Job 2: the update check at start (forced) and from the settings screen (optional). */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * Written into every published release; the forced test compares it with the URI of the queued
     * download request.
     */
    private static final String APK = "http://127.0.0.1/space-2.apk";

    /** Publishes a release on the backend stand-in as the signed-in developer would. */
    private static void release(int versionCode, boolean force) throws Exception {
        // A user must already be signed in, because the release is sent with that user's id and
        // token as request headers; each test calls Session.signIn before release().
        User me = PreferenceUserService.INSTANCE.getLoginUser();
        HttpURLConnection c = (HttpURLConnection) new URL(TestApplication.backendUrl()
                + "/system/setAndroidNewVersionInfo").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("userId", me.id);
        c.setRequestProperty("token", me.token);
        // Example: release(2, true) sends versionCode 2, forceUpdate true and desc "v2", and the
        // forced test then reads "v2" from the dialog's description.
        c.getOutputStream().write(String.format("{\"versionCode\":%d,\"forceUpdate\":%b,\"downloadApkUrl\":\"%s\",\"desc\":\"v%d\"}",
                versionCode, force, APK, versionCode).getBytes(StandardCharsets.UTF_8));
        // Reading the response waits for the request to finish before the caller goes on; an error
        // status makes getInputStream throw, which fails the test.
        c.getInputStream().readAllBytes();
    }

    private static UpdateDialog shownDialog() {
        // The check runs after the screen starts or the click lands, so this polls until the
        // newest dialog is an UpdateDialog that is showing.
        Idle.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    @After
    public void noNewRelease() throws Exception {
        // The settings test shows that a version-0 release yields the up-to-date answer, so
        // publishing it after each test keeps a leftover release from prompting the next one.
        release(0, false);
    }

    @Test
    public void forcedUpdateHoldsStartAndConfirmDownloadsTheApk() throws Exception {
        Session.signIn("upd" + System.nanoTime());
        release(2, true);
        // Registers a package under the downloads provider's name in the shadow package manager
        // before the splash starts, so that package is present when confirm is pressed.
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(downloads);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = shownDialog();
        assertEquals("v2", ((TextView) dialog.findViewById(R.id.text_desc)).getText().toString());
        // A forced update hides cancel, so confirm is the only way out of the dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());

        dialog.findViewById(R.id.confirm).performClick();
        Idle.until(() -> !dialog.isShowing());
        DownloadManager dm = (DownloadManager) splash.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download is queued, and its URI is the APK given to release().
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals(APK, shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        // start-up stays on the splash: neither login nor the main screen is opened
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Checked on both the application shadow and the splash shadow, since each records only
        // the starts made through it.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void settingsCheckOffersOptionalUpdateOrSaysUpToDate() throws Exception {
        Session.signIn("upd" + System.nanoTime());
        release(2, false);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("param", false)).setup().get();
        settings.findViewById(R.id.check_update).performClick();
        Dialog dialog = shownDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        dialog.findViewById(R.id.cancel).performClick();
        // Cancelling an optional update closes the dialog at once, without waiting for the main
        // looper.
        assertFalse(dialog.isShowing());

        // Replaces the version-2 release with version 0, so the second check finds nothing newer.
        release(0, false);
        // Clears earlier toasts so the wait below can only match a toast raised by this check.
        ShadowToast.reset();
        Thread.sleep(250); // clicks are throttled for 200 ms of real time
        settings.findViewById(R.id.check_update).performClick();
        Idle.until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // The newest dialog is still the cancelled one, so the second check opened no new
        // UpdateDialog.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }
}
