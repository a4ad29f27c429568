/*
 * Tests playback through the shared MusicServiceManager: songs from the user's menu, audio posts
 * in the floating player, and a failing song together with the headset broadcast.
 * ShadowMediaPlayer is fed a MediaInfo for each source so the fake player can prepare. Each test
 * seeds server data, taps list rows, and lets playsUntil advance the main looper until the
 * expected ID is playing. The IDs compared are the song URLs or the audio-post keys.
 */
package com.cyrenex.music.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.common.floatview.MusicFloatingViewManager;
import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.client.AudioClient;
import com.cyrenex.music.client.SongRepository;
import com.cyrenex.music.client.UserRepository;
import com.cyrenex.music.main.MainActivity;
import com.cyrenex.music.model.MusicRecord;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.model.User;
import com.cyrenex.music.record.PersonalAudioPostsActivity;
import com.cyrenex.music.songs.MineSongMenuActivity;
import com.lzx.musiclibrary.aidl.model.SongInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Songs last an hour (animations left running may move the clock); a song is ended by seeking to its end. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlaybackTest {
    /**
     * 3,600,000 ms is 60 minutes, long enough that advancing the looper in these tests does not
     * reach a song's end unaided.
     */
    private static final int HOUR = 3_600_000;
    private final MusicServiceManager player = MusicServiceManager.getInstance();

    private static ShadowMediaPlayer.MediaInfo media(String url) {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(HOUR, 0);
        // The info is returned so a caller can schedule errors on it; the broken song below is
        // registered a second time, and that later info carries the error.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)), info);
        return info;
    }

    private static String song(String name) {
        String url = "https://music.example/" + name + ".mp3";
        media(url);
        new SongRepository().addSong(url, null).blockingFirst();
        return url;
    }

    private static String audioPost(String title) {
        // The first upload key is both the saved record's key and, per the assertions, the ID the
        // player reports for the post.
        String key = new UserRepository().getUploadTokens(1).blockingFirst().container.list.get(0).key;
        new AudioClient().saveMusicRecord(new MusicRecord(key, null, 0, 1000, 1000, title, false)).blockingFirst();
        return key;
    }

    private void playsUntil(String songId) {
        BooleanSupplier playing = () -> player.isPlaying() && songId.equals(player.getCurrPlayingMusic().getSongId());
        Idle.until(() -> {
            // Player callbacks run on the paused main looper, so each poll advances it 20 ms of
            // virtual time before checking both the playing flag and the current ID.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return playing.getAsBoolean();
        });
    }

    private void endCurrentSong() {
        // Seeking to 10 ms before the end and then idling 50 ms carries playback past the end, so
        // completion can fire.
        player.seekTo(player.getDuration() - 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void aTappedSongPlaysAndTheNextFollowsAtItsEnd() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("player-" + tag);
        String older = song("older-" + tag);
        String newer = song("newer-" + tag);

        MineSongMenuActivity menu = Robolectric.buildActivity(MineSongMenuActivity.class).setup().get();
        RecyclerView rows = menu.findViewById(R.id.list);
        Idle.until(() -> rows.getChildCount() == 2);
        // Row 0 is expected to be the newer of the two songs, and the song after it the older one.
        rows.getChildAt(0).performClick();
        playsUntil(newer);
        endCurrentSong();
        playsUntil(older);
    }

    @Test
    public void aTappedAudioPlaysInTheFloatingPlayerThenTheAuthorsNextAndATapAgainCloses() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        User author = new User();
        author.id = Session.signIn("voice-" + tag);
        String first = audioPost("first " + tag);
        String second = audioPost("second " + tag);
        audioPost("third " + tag);
        // The posts' play URLs are not built by the test, so a provider supplies an hour-long
        // MediaInfo for any source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(HOUR, 0));

        PersonalAudioPostsActivity posts = Robolectric.buildActivity(PersonalAudioPostsActivity.class,
                new Intent().putExtra("user", author)).setup().get();
        RecyclerView rows = posts.findViewById(R.id.list);
        Idle.until(() -> rows.getChildCount() == 3);
        // Rows are expected newest first (third, second, first). Row 1 plays second, the next
        // after it is first, and row 2 is first again, whose tap while it plays closes the player.
        rows.getChildAt(1).findViewById(R.id.status_container).performClick();
        playsUntil(second);
        assertSame(posts.getWindow().getDecorView(), MusicFloatingViewManager.getInstance().getPlayingView().getParent());

        endCurrentSong();
        playsUntil(first);
        rows.getChildAt(2).findViewById(R.id.status_container).performClick();
        Idle.until(() -> !player.isPlaying() && MusicFloatingViewManager.getInstance().getPlayingView() == null);
    }

    @Test
    public void aBrokenSongIsResolvedAgainThenSkippedAndUnpluggingTheHeadsetTurnsTheSpeakerOn() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("broken-" + tag);
        String good = song("good-" + tag);
        String broken = song("broken-" + tag);
        media(broken).scheduleErrorAtOffset(10, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] brokenLoads = {0};
        player.addPlayerEventListener(new SimplePlayerEventListener() {
            @Override
            public void onMusicSwitch(SongInfo music) {
                if (broken.equals(music.getSongId())) brokenLoads[0]++;
            }
        });

        MineSongMenuActivity menu = Robolectric.buildActivity(MineSongMenuActivity.class).setup().get();
        RecyclerView rows = menu.findViewById(R.id.list);
        Idle.until(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        playsUntil(good);
        // Two switches to the broken song before the good one plays: it is loaded, fails at 10 ms,
        // is loaded again, then skipped.
        assertEquals(2, brokenLoads[0]);

        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        // The speaker is turned off first, so the wait can pass only once the unplug broadcast,
        // state 0, has turned it back on.
        audio.setSpeakerphoneOn(false);
        main.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        Idle.until(audio::isSpeakerphoneOn);
    }
}
