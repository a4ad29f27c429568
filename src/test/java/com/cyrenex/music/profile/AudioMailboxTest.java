/*
 * Robolectric tests for the voice mailbox. An owner opens a mailbox by recording a greeting,
 * another account records a letter into it, and removing the greeting and then closing the mailbox
 * makes a text letter be refused. Recording is simulated: the main looper is idled for six
 * seconds, then new cache files are overwritten with a payload that contains TAG. The upload's
 * size can then be matched against that payload. Session.signIn between steps decides which
 * account the next screen or presenter acts for, and nextHereOrInApp supplies the intent that each
 * screen launched.
 */
package com.cyrenex.music.profile;

import static com.cyrenex.music.Idle.nextHereOrInApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.feed.MailPostsLoader;
import com.cyrenex.music.mail.MailEditActivity;
import com.cyrenex.music.mail.presenter.MailsPresenter;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.User;
import com.cyrenex.music.record.AudioMailRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class AudioMailboxTest {
    /**
     * TAG is shared by both tests in a run; it suffixes account names and makes the payload "voice
     * " plus six characters, 12 bytes long.
     */
    private static final String TAG = UUID.randomUUID().toString().substring(0, 6);

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void shown(Activity a, int id) {
        // Polls until the view is visible, since each of these views appears only after an
        // asynchronous step.
        Idle.until(() -> a.findViewById(id).getVisibility() == View.VISIBLE);
    }

    /** A click on a view clicked less than 200 ms (real time) before is dropped by the app's throttle. */
    private static void tap(View view) throws InterruptedException {
        // 250 ms of real sleep clears the 200 ms throttle window with 50 ms to spare.
        Thread.sleep(250);
        view.performClick();
    }

    private static void chooseFromMenu(int position) {
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Waits until the dialog's list has a child at the given position before clicking it.
        Idle.until(() -> menu.getChildCount() > position);
        menu.getChildAt(position).performClick();
    }

    /** Records for six seconds on the recording screen (the microphone's bytes are written by the test) and sends. */
    private static void record(Intent toRecord) throws Exception {
        // Both permissions are granted up front, so the recording screen can start without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AudioMailRecordActivity screen = open(AudioMailRecordActivity.class, toRecord);
        // Files already in the cache directory before recording are kept here, so that only the
        // new takes are rewritten.
        List<File> before = Arrays.asList(screen.getCacheDir().listFiles());
        screen.findViewById(R.id.record_state).performClick();
        shown(screen, R.id.duration);
        // Advances the looper's clock by six seconds so that time-driven recording steps run
        // without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        for (File take : screen.getCacheDir().listFiles()) {
            // Each new file gets the 12-byte payload, which is what the letter test later finds in
            // the upload directory.
            if (!before.contains(take)) Files.write(take.toPath(), ("voice " + TAG).getBytes());
        }
        // tap is used because this same view was clicked only moments before, and that click would
        // otherwise be throttled.
        tap(screen.findViewById(R.id.record_state));
        shown(screen, R.id.send_container);
        screen.findViewById(R.id.send).performClick();
        Idle.until(screen::isFinishing);
    }

    /** Signs in, opens my mailbox and records its greeting. */
    private static MineAudioMailActivity mailboxWithGreeting(String name) throws Exception {
        Session.signIn(name);
        MineAudioMailActivity mine = open(MineAudioMailActivity.class, null);
        shown(mine, R.id.start_voice_mail);
        mine.findViewById(R.id.start_voice_mail).performClick();
        shown(mine, R.id.record);
        mine.findViewById(R.id.record).performClick();
        // The record button on the mailbox screen launches the recording screen, whose intent is
        // passed to record.
        record(nextHereOrInApp(mine));
        shown(mine, R.id.voice_mail_opened);
        return mine;
    }

    private static User owner(MineAudioMailActivity mine) {
        // The owner is read from the presenter of the first fragment, the user whose greeting was
        // just saved.
        return ((MineAudioMailFragment) mine.getSupportFragmentManager().getFragments().get(0)).presenter.getUser();
    }

    @Test
    public void openRecordGreetingAndReceiveAVoiceLetter() throws Exception {
        MineAudioMailActivity mine = mailboxWithGreeting("box" + TAG);
        User owner = owner(mine);
        // A play URL on the greeting shows that the recorded greeting was uploaded and stored.
        assertNotNull(owner.responseAudio.playUrl);

        // The letter is sent from a second account, so it lands in the owner's inbox.
        Session.signIn("fan" + TAG);
        AudioMailActivity.start(mine, owner);
        AudioMailActivity box = open(AudioMailActivity.class, nextHereOrInApp(mine));
        shown(box, R.id.audio_container);
        box.findViewById(R.id.record).performClick();
        // Menu row 1 is the choice that leads on to the recording screen for the letter.
        chooseFromMenu(1);
        record(nextHereOrInApp(box));

        Session.signIn("box" + TAG);
        MailsPresenter inbox = new MailsPresenter(new MailPostsLoader());
        inbox.load();
        Idle.until(() -> !inbox.getLoading());
        // Item 1 of the owner's inbox is expected to be the new letter.
        Post letter = (Post) inbox.get(1);
        assertEquals("匿名用户", letter.owner.name);
        // The stored upload is looked up by the audio id, in the directory set by the
        // cyrenex.upload.dir property or else in cyrenex-upload under the temp directory, and its
        // length must equal the 12-byte payload.
        assertEquals(("voice " + TAG).length(), new File(System.getProperty("cyrenex.upload.dir", System.getProperty("java.io.tmpdir")
                + "/cyrenex-upload"), letter.audio.id).length());
    }

    @Test
    public void removingTheGreetingThenClosingTheMailboxRefusesLetters() throws Exception {
        MineAudioMailActivity mine = mailboxWithGreeting("shy" + TAG);
        mine.findViewById(R.id.menu).performClick();
        // Menu row 1 removes the greeting, after which the opened marker must be gone.
        chooseFromMenu(1);
        shown(mine, R.id.name);
        assertEquals(View.GONE, mine.findViewById(R.id.voice_mail_opened).getVisibility());
        // The menu view was clicked moments before, so tap waits out the throttle; row 2 then
        // closes the mailbox and the start button returns.
        tap(mine.findViewById(R.id.menu));
        chooseFromMenu(2);
        shown(mine, R.id.start_voice_mail);

        Session.signIn("knock" + TAG);
        MailEditActivity.startWithUser(mine, owner(mine));
        MailEditActivity edit = open(MailEditActivity.class, nextHereOrInApp(mine));
        ((EditText) edit.findViewById(R.id.edit)).setText("anyone home?");
        edit.findViewById(R.id.send).performClick();
        // The send must be refused with the closed-mailbox toast, while the typed text stays and
        // the edit screen stays open.
        Idle.until(() -> "对方的语音信箱已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("anyone home?", ((EditText) edit.findViewById(R.id.edit)).getText().toString());
        assertFalse(edit.isFinishing());
    }
}
