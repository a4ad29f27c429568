/*
 * Drives the share menus of two screens under Robolectric and checks where each tapped row leads:
 * a WeChat share handled by WXEntryActivity, a Weibo share through ShareActivity, a QQ result that
 * closes ShareActivity, and copy rows that fill the clipboard. The share helper opens a menu and
 * taps a row by position, and started then collects the intent that the tap launched. The mailbox
 * and invite tests sign in first, so the shared text carries a fresh user name. Row positions are
 * fixed per menu, so the tests depend on the menu's row order.
 */
package com.cyrenex.music.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.model.ShareConfig;
import com.cyrenex.music.share.ShareActivity;
import com.cyrenex.music.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** Opens the share menu with the button and taps the row at the position. */
    private static void share(Activity screen, int button, int position) throws InterruptedException {
        // Without this pause, a second share call right after the first would fall inside that
        // window and its click would be ignored.
        Thread.sleep(250); // the button takes one click per 200 ms
        screen.findViewById(button).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // A RecyclerView creates row views only during layout, and nothing lays out the dialog
        // here. Each check therefore measures the list and lays it out at 1080x1920 until a row
        // exists at the wanted position; position 5 needs at least six rows.
        Idle.until(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);
            return rows.getChildCount() > position;
        });
        // Runs work posted while rows were bound, before the row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(position).performClick();
        // Lets the click's posted work, such as starting an activity or showing a toast, run
        // before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the next activity start recorded by either the screen or the application, since a
     * share may start its target from either context. The one-slot array carries the result out of
     * the lambda, which can only capture effectively final locals. Each call consumes the intent
     * it returns.
     */
    private static Intent started(Activity from) {
        Intent[] got = new Intent[1];
        Idle.until(() -> (got[0] = shadowOf(from).getNextStartedActivity()) != null
                || (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return got[0];
    }

    @Test
    public void audioMailboxIsSharedToWeChatAndCopied() throws Exception {
        // A six-character random suffix makes the user name unique, so the title and clipboard
        // checks match this run only.
        String name = "sharer" + UUID.randomUUID().toString().substring(0, 6);
        Session.signIn(name);
        MineAudioMailActivity mailbox = Robolectric.buildActivity(MineAudioMailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        share(mailbox, R.id.invite, 1);
        Intent toWeChat = started(mailbox);
        ShareConfig config = toWeChat.getParcelableExtra("shareConfig");
        assertEquals("来听听" + name + "的语音信箱", config.title);
        assertTrue(config.shareUrl.startsWith("https://share.musicapp.example/web/share/recorder.html?d="));
        // WXEntryActivity takes the share intent, finishes at once and starts a follow-up
        // activity, which started(sending) then picks up.
        WXEntryActivity sending = Robolectric.buildActivity(WXEntryActivity.class, toWeChat).setup().get();
        assertTrue(sending.isFinishing());
        // That follow-up intent, built again as WXEntryActivity, is what shows the success toast.
        Robolectric.buildActivity(WXEntryActivity.class, started(sending)).setup();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        share(mailbox, R.id.invite, 5);
        ClipboardManager clipboard = (ClipboardManager) mailbox.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the share URL, a newline, and then the config's title with one more
        // character at the end.
        assertEquals(config.shareUrl + "\n来听听" + name + "的语音信箱吧", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        share(mailbox, R.id.invite, 2);
        Intent toWeibo = started(mailbox);
        assertEquals(ShareActivity.class.getName(), toWeibo.getComponent().getClassName());
        // Row 2 hands ShareActivity a shareTo of 2; the QQ test builds its config with
        // ShareConfig.ShareToQQ instead.
        assertEquals(2, ((ShareConfig) toWeibo.getParcelableExtra("shareConfig")).shareTo);
        ShareActivity toWeiboScreen = Robolectric.buildActivity(ShareActivity.class, toWeibo).setup().get();
        assertFalse(toWeiboScreen.isFinishing());
        // ShareActivity stays open until a result arrives. A result under request code 10001
        // carrying _weibo_resp_errcode 0 shows the success toast and finishes the screen.
        shadowOf(toWeiboScreen).callOnActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("_weibo_resp_errcode", 0));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(toWeiboScreen.isFinishing());
    }

    /** A QQ share waits for the QQ app's answer, which closes it without going to Weibo. */
    @Test
    public void aQQShareClosesOnItsResult() {
        Intent toQQ = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("shareConfig", new ShareConfig(ShareConfig.ShareToQQ, "title", "content", "https://share.musicapp.example/web/share/recorder.html"));
        ShareActivity toQQScreen = Robolectric.buildActivity(ShareActivity.class, toQQ).setup().get();
        assertFalse(toQQScreen.isFinishing());
        // An empty result intent under request code 10103 is enough to finish the screen.
        shadowOf(toQQScreen).callOnActivityResult(10103, Activity.RESULT_OK, new Intent());
        assertTrue(toQQScreen.isFinishing());
    }

    @Test
    public void inviteGoesOnlyToAnInstalledWeChatAndCanBeCopied() throws Exception {
        String name = "inviter" + UUID.randomUUID().toString().substring(0, 6);
        Session.signIn(name);
        UserSearchActivity search = Robolectric.buildActivity(UserSearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // While no WeChat package is known to the package manager, row 1 stops at a toast and
        // starts nothing.
        share(search, R.id.share, 1);
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering com.tencent.mm with Robolectric's package manager lets the same row pass its
        // install check.
        shadowOf(search.getPackageManager()).installPackage(weChat);
        share(search, R.id.share, 1);
        Intent send = started(search);
        // The invite goes out as a plain ACTION_SEND text intent aimed at that package, and its
        // text begins with the signed-in user's name.
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getComponent().getPackageName());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(name + "邀请你来SPACE一起听歌聊天吧"));

        // Row 6 copies the very text that row 1 sent and confirms with a toast.
        share(search, R.id.share, 6);
        assertEquals("口令已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
