/*
 * Robolectric tests of published audio clips. They browse one day's clips in AudiosActivity, play
 * clips recorded over a song, count listeners and delete clips. Clips are published directly
 * through AudioMusicRecordPresenter from temporary files, so the recording screen is never used.
 * Playback is observed through the MusicServiceManager singleton, whose play list and current song
 * the screens fill, and every activity in a test shares it. Users are switched with
 * Session.signIn, and every name and title carries the class's random tag.
 */
package com.cyrenex.music.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.model.AudioCountInfo;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.AudioStaticsPresenter;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.profile.presenter.PersonalAudioPostsPresenter;
import com.cyrenex.music.record.presenter.AudioMusicRecordPresenter;
import com.cyrenex.music.record.presenter.AudiosPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.users.UsersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class RecordedClipsTest {
    private static final String TAG = UUID.randomUUID().toString().substring(0, 6);
    /**
     * Every published clip uses this song URL. The fan test opens SongAudiosActivity with the same
     * value as its param to reach the singer's clip.
     */
    private static final String SONG = "https://music.example/track/Fix%20You.mp3?name=Fix%20You&artist=Coldplay";

    /** Publishes a clip through the recording screen's presenter, from a file the test writes. */
    private static void clip(String title, long durationMillis) throws Exception {
        // The file only holds the title's bytes; createTempFile gives each clip its own name.
        File take = File.createTempFile("clip", ".m4a");
        Files.write(take.toPath(), title.getBytes());
        AudioMusicRecordPresenter publish = new AudioMusicRecordPresenter();
        publish.selectedSong = new Song();
        publish.selectedSong.sharedUrl = SONG;
        publish.setTitle(title);
        publish.setDuration(durationMillis);
        // upload runs asynchronously, and the test polls until the presenter reports success.
        publish.upload(take.getPath());
        Idle.until(publish::getSuccess);
    }

    private static User user(String id) {
        User user = new User();
        user.id = id;
        return user;
    }

    /**
     * The position is the index of a laid-out child row, counted from 0, so 1 is the second row.
     * The test waits until that many rows exist. Both delete flows pick row 1.
     */
    private static void chooseFromMenu(int position) {
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        Idle.until(() -> menu.getChildCount() > position);
        menu.getChildAt(position).performClick();
    }

    @Test
    public void browseTodaysClipsOneByOneAndDeleteOne() throws Exception {
        String me = Session.signIn("clips" + TAG);
        // Two clips of 6 and 7 seconds are published. Statistics entry 0 must be today's with a
        // count of 2, and its requestParam limits AudiosActivity to that day.
        clip("first " + TAG, 6000);
        clip("second " + TAG, 7000);
        AudioStaticsPresenter stats = new AudioStaticsPresenter(user(me));
        stats.load();
        Idle.until(() -> !stats.getLoading());
        AudioCountInfo today = stats.get(0);
        assertEquals(2, today.count);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudiosActivity.class)
                .putExtra("user", user(me)).putExtra("param", today.requestParam);
        AudiosActivity screen = Robolectric.buildActivity(AudiosActivity.class, intent).setup().get();
        MusicServiceManager player = MusicServiceManager.getInstance();
        // The screen fills the shared player. The clip published later, second, plays first, and
        // next moves on to first.
        Idle.until(() -> player.getPlayList().size() == 2);
        assertEquals("second " + TAG, player.getCurrPlayingMusic().getSongName());
        screen.findViewById(R.id.next).performClick();
        Idle.until(() -> "first ".concat(TAG).equals(player.getCurrPlayingMusic().getSongName()));

        // The delete acts on the clip that is playing, first. The player then falls back to
        // second. A new AudiosPresenter with no param confirms that only second is left on the
        // server.
        screen.findViewById(R.id.delete).performClick();
        chooseFromMenu(1);
        Idle.until(() -> player.getPlayList().size() == 1);
        assertEquals("second " + TAG, player.getCurrPlayingMusic().getSongName());
        AudiosPresenter left = new AudiosPresenter(user(me), null);
        left.load();
        Idle.until(() -> !left.getLoading());
        assertEquals(1, left.size());
        assertEquals("second " + TAG, left.get(0).title);
    }

    /**
     * Unlike Screens.findText, this check ignores visibility and matches text in any descendant,
     * including hidden ones.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aFanPlaysClipsOverTheSongAndIsCountedAmongTheClipsReceivers() throws Exception {
        String singer = Session.signIn("star" + TAG);
        clip("encore " + TAG, 6000);
        // The singer's posts are loaded before the switch, so the fan can follow the post object
        // as it is listed.
        PersonalAudioPostsPresenter posts = new PersonalAudioPostsPresenter(user(singer));
        posts.load();
        Idle.until(() -> !posts.getLoading());

        String fan = Session.signIn("fan" + TAG);
        Intent overSong = new Intent(RuntimeEnvironment.getApplication(), SongAudiosActivity.class)
                .putExtra("user", user(fan)).putExtra("param", SONG);
        // Opening the song's clip list with the shared URL as param must start playing the
        // singer's clip in the shared player.
        Robolectric.buildActivity(SongAudiosActivity.class, overSong).setup();
        MusicServiceManager player = MusicServiceManager.getInstance();
        Idle.until(() -> player.getCurrPlayingMusic() != null
                && ("encore " + TAG).equals(player.getCurrPlayingMusic().getSongName()));
        PostPresenter heard = new PostPresenter();
        heard.updateData(0, (Post) posts.get(0));
        // The fan follows the post that was heard. After that, the singer's screen must count
        // exactly one listener.
        heard.followPost();
        Idle.until(() -> heard.getPost().followed);

        Session.signIn("star" + TAG);
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), AudiosActivity.class).putExtra("user", user(singer));
        AudiosActivity screen = Robolectric.buildActivity(AudiosActivity.class, mine).setup().get();
        // contentEquals compares with the TextView's CharSequence directly, with no copy of the
        // text made.
        Idle.until(() -> "1人听过".contentEquals(((TextView) screen.findViewById(R.id.count_listener)).getText()));
        // Clicking the listener container starts UsersActivity. Its intent is used to build that
        // activity, which must list the fan.
        screen.findViewById(R.id.container_listener).performClick();
        Intent toReceivers = shadowOf(screen).getNextStartedActivity();
        UsersActivity receivers = Robolectric.buildActivity(UsersActivity.class, toReceivers).setup().get();
        Idle.until(() -> shows(receivers.findViewById(R.id.list), "fan" + TAG));
    }

    /**
     * Another singer's clips were playing in the floating player: the deletion's stop starts their
     * next clip, which must not report a start once the play list is emptied.
     */
    @Test
    public void deletingTheLastClipLeavesTheScreen() throws Exception {
        String singer = Session.signIn("duo" + TAG);
        clip("one " + TAG, 6000);
        clip("two " + TAG, 6000);
        String me = Session.signIn("solo" + TAG);
        clip("only " + TAG, 6000);
        // Every media source reports a 600000 ms duration with no preparation delay, so the other
        // singer's clip keeps playing for the whole test and does not end at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        Intent theirs = new Intent(RuntimeEnvironment.getApplication(), PersonalAudioPostsActivity.class).putExtra("user", user(singer));
        RecyclerView rows = Robolectric.buildActivity(PersonalAudioPostsActivity.class, theirs).setup().get().findViewById(R.id.list);
        Idle.until(() -> rows.getChildCount() == 2);
        // Clicking the first row's status container starts the other singer's clips in the
        // floating player, and isPlaying confirms it.
        rows.getChildAt(0).findViewById(R.id.status_container).performClick();
        Idle.until(MusicServiceManager.getInstance()::isPlaying);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudiosActivity.class).putExtra("user", user(me));
        AudiosActivity screen = Robolectric.buildActivity(AudiosActivity.class, intent).setup().get();
        // My screen loads my single clip into the play list. Deleting it empties the list, and the
        // screen must finish with the empty-clips toast.
        Idle.until(() -> MusicServiceManager.getInstance().getPlayList().size() == 1);
        screen.findViewById(R.id.delete).performClick();
        chooseFromMenu(1);
        Idle.until(screen::isFinishing);
        assertEquals("采样为空了", ShadowToast.getTextOfLatestToast());
    }
}
