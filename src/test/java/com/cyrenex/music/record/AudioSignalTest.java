/*
 * Robolectric tests of the audio recording screen. They cover picking a song, recording and naming
 * a take, publishing it, and the rules for short takes, empty names and failed uploads. Each test
 * starts from a screen that openRecorder builds after it grants the recording and storage
 * permissions. Recording time passes when the main looper's clock is advanced with idleFor. The
 * test then writes the take's bytes itself into the new file the recorder made in the cache
 * directory. A published clip is checked by loading the singer's audio posts again through
 * PersonalAudioPostsPresenter.
 */
package com.cyrenex.music.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.presenter.PersonalAudioPostsPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class AudioSignalTest {
    /**
     * The tag is static, so all tests in a run share it, and the user-name prefixes keep their
     * users apart.
     */
    private static final String TAG = UUID.randomUUID().toString().substring(0, 6);

    private AudioMusicRecordActivity screen;

    private void shown(int id) {
        Idle.until(() -> screen.findViewById(id).getVisibility() == View.VISIBLE);
    }

    /** A click on a view clicked less than 200 ms (real time) before is dropped by the app's throttle. */
    private static void tap(View view) throws InterruptedException {
        // The sleep uses real time because the throttle measures wall-clock time, which advancing
        // the paused looper does not move. 250 ms leaves a 50 ms margin over the 200 ms window.
        Thread.sleep(250);
        view.performClick();
    }

    @Before
    public void openRecorder() {
        // The permissions are granted before the activity is built, so any permission check the
        // screen makes during setup finds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = Robolectric.buildActivity(AudioMusicRecordActivity.class).setup().get();
    }

    /** Records for six seconds; the microphone's bytes are written into the recorder's file by the test. */
    private File sing() throws Exception {
        // This snapshot lets the take be found as the file that was not in the cache directory
        // before. If several files appear, the last one listed wins. If none appears, take stays
        // null and the write below fails.
        List<File> before = Arrays.asList(screen.getCacheDir().listFiles());
        screen.findViewById(R.id.record_state).performClick();
        shown(R.id.duration);
        // Six seconds of looper time pass here; the publish test later expects a duration of 6000
        // ms, within 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        File take = null;
        for (File f : screen.getCacheDir().listFiles()) if (!before.contains(f)) take = f;
        // The bytes are written while the recorder is still running, before the stop tap.
        Files.write(take.toPath(), ("la la " + TAG).getBytes());
        // The toggle was clicked moments ago, so tap waits out the throttle; a plain click would
        // be dropped.
        tap(screen.findViewById(R.id.record_state));
        shown(R.id.send_container);
        return take;
    }

    @Test
    public void singOverAPickedSongAndPublishIt() throws Exception {
        String me = Session.signIn("singer" + TAG);
        screen.findViewById(R.id.add_song).performClick();
        // The add-song click starts a picker for a result, and receiveResult answers it with a
        // Song extra as if the user had chosen one.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Song song = new Song();
        song.sharedUrl = "https://music.example/track/Yellow.mp3?name=Yellow&artist=Coldplay";
        song.name = "Yellow";
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("song", song));
        assertEquals("Yellow", ((TextView) screen.findViewById(R.id.mine_song)).getText().toString());

        sing();
        ((EditText) screen.findViewById(R.id.edit)).setText("cover " + TAG);
        screen.findViewById(R.id.send).performClick();
        // A successful publish finishes the screen, so isFinishing marks that the upload is done.
        Idle.until(screen::isFinishing);

        User user = new User();
        user.id = me;
        PersonalAudioPostsPresenter posts = new PersonalAudioPostsPresenter(user);
        posts.load();
        Idle.until(() -> !posts.getLoading());
        Post post = (Post) posts.get(0);
        assertEquals("cover " + TAG, post.audio.title);
        assertEquals("Yellow", post.audio.music.name);
        // The third argument is the allowed difference, so any duration from 5900 to 6100 ms
        // passes.
        assertEquals(6000, post.audio.actualDurationTimeMillis, 100);
    }

    @Test
    public void aClipNeedsANameAndAFailedUploadKeepsTheScreen() throws Exception {
        Session.signIn("shy" + TAG);
        File take = sing();
        // The first send with an empty name must be refused with a toast. The second send goes
        // through tap because the button was just clicked. Deleting the take file makes the upload
        // fail, and the screen must stay open.
        screen.findViewById(R.id.send).performClick();
        assertEquals("采样名称不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit)).setText("lost " + TAG);
        take.delete();
        tap(screen.findViewById(R.id.send));
        Idle.until(() -> "发送失败, 请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void takesUnderFiveSecondsAreDroppedAndTheServerSetLimitEndsATake() throws Exception {
        Session.signIn("brief" + TAG);
        // commit writes the limit synchronously. The screen is built again afterwards, so it reads
        // 8000 ms when it is created.
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putInt("musicAudioMaxRecordDuration", 8000).commit();
        screen = Robolectric.buildActivity(AudioMusicRecordActivity.class).setup().get();
        View toggle = screen.findViewById(R.id.record_state);
        List<File> before = Arrays.asList(screen.getCacheDir().listFiles());
        toggle.performClick();
        shown(R.id.duration);
        // Three seconds is under the five-second minimum, so stopping must show the too-short
        // toast and remove the file from the cache directory.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(toggle);
        Idle.until(() -> "录音太短了".equals(ShadowToast.getTextOfLatestToast()));
        Idle.until(() -> before.containsAll(Arrays.asList(screen.getCacheDir().listFiles()))); // the take is dropped
        // One more second lets pending work on the main looper run before the test checks that
        // send_container stays gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, screen.findViewById(R.id.send_container).getVisibility());

        // With the limit at 8000 ms, nine seconds of looper time pass it. The take then ends by
        // itself and shows send_container without a stop tap.
        tap(toggle);
        shown(R.id.duration);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        shown(R.id.send_container);
    }
}
