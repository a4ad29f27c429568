/*
 * Runs the channel screens against the backend with real sign-ins. In the first test an owner
 * sends text, a picture and a voice message from MineChannelActivity. A follower then reads them
 * in ChannelActivity, newest first. In the second test another user reports a message and the
 * channel, and the owner deletes the message. Private helpers lay out lists, open menus and answer
 * the report dialog, idling the main looper so clicks take effect before the next step.
 */
package com.cyrenex.music.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.feed.ChannelMessageFeedSource;
import com.cyrenex.music.model.ChannelMessage;
import com.cyrenex.music.model.SendStatus;
import com.cyrenex.music.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.UUID;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    /**
     * Appends the first six hex digits of a random UUID, as in host3f2a9c, so each run signs in
     * new accounts.
     */
    private static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 6);
    }

    /**
     * Each channel screen keeps its fragment in the R.id.content container.
     */
    private static Fragment fragment(androidx.fragment.app.FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * True only when the list holds exactly count messages and all of them have SendSucc status. A
     * message still sending keeps the wait going.
     */
    private static boolean allSent(ChannelMessagesPresenter messages, int count) {
        if (messages.size() != count) return false;
        for (int i = 0; i < count; i++) if (messages.get(i).status != SendStatus.SendSucc) return false;
        return true;
    }

    /** Lays the list out until it shows more than `position` rows, and gives that row. */
    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out by hand at 1080 by 1920 each round, so bound rows
        // become children that can be counted and clicked.
        Idle.until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > position;
        });
        // A last idle runs any work the layout posted before the row is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position);
    }

    /** Long-clicks (or clicks) the view and picks the menu row at the position. */
    private static void menu(View target, boolean longClick, int position) {
        // Idles first so pending work settles, then clicks and picks the row from the list of
        // whatever dialog opened last.
        shadowOf(Looper.getMainLooper()).idle();
        if (longClick) target.performLongClick();
        else target.performClick();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.list), position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks reason 1 in the latest dialog, confirms it and waits for the reported toast. It then
     * resets toasts, so the next report waits on a new toast rather than this one.
     */
    private static void report() {
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        reasons.getListView().setItemChecked(1, true);
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> "已举报".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    @Test
    public void ownerBroadcastsTextPictureAndVoiceToFollowers() throws Exception {
        String ownerId = Session.signIn(unique("host"));
        MineChannelActivity mine = Robolectric.buildActivity(MineChannelActivity.class).setup().get();
        ChannelMessagesPresenter sent = ((MineChannelFragment) fragment(mine)).presenter;
        Idle.until(() -> !sent.getLoading());
        shadowOf(Looper.getMainLooper()).idle();

        // Send is hidden before any text is typed.
        assertEquals(View.GONE, mine.findViewById(R.id.send).getVisibility());
        ((EditText) mine.findViewById(R.id.edit)).setText("hello followers");
        mine.findViewById(R.id.send).performClick();
        // Each send adds one message. Waiting until all are sent keeps the next send from
        // overlapping this one.
        Idle.until(() -> allSent(sent, 1));

        // A 40 by 30 PNG in a temp file is returned as the result of the picker that the pic
        // button starts.
        File png = File.createTempFile("chan", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        mine.findViewById(R.id.pic).performClick();
        Intent[] pick = new Intent[1];
        Idle.until(() -> (pick[0] = shadowOf(mine).getNextStartedActivity()) != null);
        shadowOf(mine).receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Idle.until(() -> allSent(sent, 2));

        // A voice message: record for two seconds on the record bar and send (the device's player reads its length).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Every source reports 2000 ms, matching the two seconds the clock is moved on below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        mine.findViewById(R.id.record).performClick();
        // Tapping record swaps the input bar for the record bar, so the wait is on the input bar
        // going away.
        Idle.until(() -> mine.findViewById(R.id.input_bar).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        mine.findViewById(R.id.audio_send).performClick();
        Idle.until(() -> allSent(sent, 3));

        // A second user follows the owner, so the owner's channel is row 0 of ChannelsActivity.
        Session.signIn(unique("fan"));
        Dagger.INSTANCE.provideUserApi().followUser(ownerId).blockingFirst();
        ChannelsActivity channels = Robolectric.buildActivity(ChannelsActivity.class).setup().get();
        row(channels.findViewById(R.id.list), 0).performClick();
        // The row click starts ChannelActivity with the owner in its user extra, and the same
        // intent builds that activity.
        Intent open = shadowOf(channels).getNextStartedActivity();
        assertEquals(ownerId, ((User) open.getParcelableExtra("user")).id);
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, open).setup().get();
        ChannelMessagesPresenter read = ((ChannelFragment) fragment(channel)).presenter;
        // The reader gets all three messages newest first: voice, then picture, then text.
        Idle.until(() -> read.size() == 3);
        assertEquals(ChannelMessage.audioCategory, read.get(0).category);
        assertEquals(ChannelMessage.imageCategory, read.get(1).category);
        assertEquals("hello followers", read.get(2).text);
    }

    @Test
    public void followerReportsMessageAndChannelOwnerDeletesMessage() {
        User owner = new User();
        owner.name = unique("caster");
        owner.id = Session.signIn(owner.name);
        // The owner posts through the feed source directly, so the message exists before the other
        // user opens the channel.
        new ChannelMessageFeedSource(owner.id).sendText("delete me").blockingFirst();

        Session.signIn(unique("critic"));
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class,
                new Intent().putExtra("user", owner)).setup().get();
        // For a visitor, row 1 of a message's long-press menu reports it. Row 1 of the channel
        // menu reports the channel; each report is then answered by report.
        menu(row(channel.findViewById(R.id.list), 0), true, 1);
        report();
        menu(channel.findViewById(R.id.menu), false, 1);
        report();

        // Signing in again with the same nickname returns to the owner's account.
        Session.signIn(owner.name);
        MineChannelActivity mine = Robolectric.buildActivity(MineChannelActivity.class).setup().get();
        ChannelMessagesPresenter messages = ((MineChannelFragment) fragment(mine)).presenter;
        // For the owner, row 1 of the long-press menu deletes the message. Both the local list and
        // the backend's first page of 30 must end up empty.
        menu(row(mine.findViewById(R.id.list), 0), true, 1);
        Idle.until(messages::isEmpty);
        assertTrue(new ChannelMessageFeedSource(owner.id).getMessages(30, null).blockingFirst().container.list.isEmpty());
    }
}
