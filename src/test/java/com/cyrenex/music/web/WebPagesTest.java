/*
 * Drives screens that show web pages or text. A guide button opens WebActivity, whose
 * WebViewClient loads http(s) links inside the app and consumes links of other schemes. The two
 * text preview screens are exercised as well. host() gives a launching activity. open() takes the
 * next intent that activity's shadow recorded, checks its target class and builds that activity
 * from it. The song-text preview's report action is followed through the reasons dialog to the
 * intent for ReportActivity, and that action is hidden when the text belongs to the signed-in
 * user.
 */
package com.cyrenex.music.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.guide.GuideActivity;
import com.cyrenex.music.model.User;
import com.cyrenex.music.preview.TextPreviewActivity;
import com.cyrenex.music.preview.TextWithSongPreviewActivity;
import com.cyrenex.music.report.ReportActivity;
import com.cyrenex.music.service.PreferenceUserService;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * A bare activity to pass as the context to static start methods; its shadow records what they
     * start.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each call consumes one recorded intent, so the starts from one activity must be opened once
     * each, in order.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aGuideOpensInTheInAppBrowserWhichKeepsWebLinksInside() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.guide_fm).performClick();
        WebActivity page = open(guide, WebActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        // The guide button maps to a fixed guide page, and the page needs JavaScript and DOM
        // storage turned on.
        assertEquals("http://guide-host.example/web/guide/guide4.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning true means the client handled the link, and the shadow shows the web view
        // loaded it in place.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://music.example/about.html"));
        assertEquals("https://music.example/about.html", shadowOf(web).getLastLoadedUrl());
        // Other schemes are neither routed nor loaded.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:hello@music.example"));
        assertEquals("https://music.example/about.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void textPreviewsShowTheTextAndLetOthersBeReported() {
        Activity from = host();
        TextPreviewActivity.start(from, "a long introduction");
        TextPreviewActivity text = open(from, TextPreviewActivity.class);
        TextView shown = text.findViewById(R.id.text);
        assertEquals("a long introduction", shown.getText().toString());
        // Tapping the text finishes the preview.
        shown.performClick();
        assertTrue(text.isFinishing());

        // A signed-in user is needed from here, because the report action depends on whether the
        // text's owner is the logged-in user.
        Session.signIn("preview-reader-" + System.nanoTime());
        User me = PreferenceUserService.INSTANCE.getLoginUser();
        // An id other than the signed-in user's, so the report action is shown.
        User other = new User("4242");
        ArrayList<String> lines = new ArrayList<>(Arrays.asList("first line", "second line"));
        TextWithSongPreviewActivity.start(from, lines, other, null);
        TextWithSongPreviewActivity theirs = open(from, TextWithSongPreviewActivity.class);
        ViewGroup rows = theirs.findViewById(R.id.text_container);
        // Each line becomes its own child of the container, in the order given.
        assertEquals(2, rows.getChildCount());
        assertEquals("second line", ((TextView) rows.getChildAt(1)).getText().toString());
        theirs.findViewById(R.id.report).performClick();
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // Checks the first reason before confirming; the positive button then leads to
        // ReportActivity.
        reasons.getListView().setItemChecked(0, true);
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent report = shadowOf(theirs).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report carries the other user's id and report type 2.
        assertEquals("4242", report.getStringExtra("report_userId"));
        assertEquals(2, report.getIntExtra("report_type", 0));

        // One's own text can't be reported.
        TextWithSongPreviewActivity.start(from, lines, me, null);
        // With the signed-in user as owner, the report action is gone.
        assertEquals(View.GONE, open(from, TextWithSongPreviewActivity.class).findViewById(R.id.report).getVisibility());
    }
}
