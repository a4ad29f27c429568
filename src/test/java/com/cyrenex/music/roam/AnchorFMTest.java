/*
 * Robolectric test of an anchor's radio. An anchor adds two songs, a listener loads that anchor
 * into the RecommendAnchorPresenter singleton, opens AnchorFMingActivity and collects a song. The
 * singleton is the state that the test's calls and the screen share: the screen shows the anchor
 * loaded into it, and the song list is read from it.
 */
package com.cyrenex.music.roam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.client.SongRepository;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnchorFMTest {
    private final RecommendAnchorPresenter fm = RecommendAnchorPresenter.getInstance();

    @Test
    public void listenerHearsTheAnchorsSongsAndLikesOne() {
        // nanoTime keeps the anchor and song names unique for each run.
        String tag = Long.toString(System.nanoTime());
        String anchorId = Session.signIn("radio-" + tag);
        SongRepository songs = new SongRepository();
        songs.addSong("http://music.example/a.mp3?name=Morning" + tag, null).blockingFirst();
        songs.addSong("http://music.example/b.mp3?name=Evening" + tag, null).blockingFirst();

        // A listener taps the anchor's song feed and lands on the anchor's radio.
        Session.signIn("radio-fan-" + tag);
        fm.loadAnchorById(anchorId);
        Activity radio = Robolectric.buildActivity(AnchorFMingActivity.class).setup().get();
        TextView name = radio.findViewById(R.id.name);
        Idle.until(() -> ("radio-" + tag).equals(name.getText().toString()));
        List<Song> list = fm.songsPresenter.getItems();
        assertEquals(2, list.size());
        // The song added later is expected first. Clicking collect stars a song, and the collected
        // list's first entry must be that song.
        assertTrue(list.get(0).name.startsWith("Evening"));

        radio.findViewById(R.id.collect).performClick();
        Idle.until(() -> fm.songsPresenter.songPresenter.getStarred());
        List<Song> collected = songs.getSongsCollected(null, 20, null).blockingFirst().container.list;
        assertEquals("Evening" + tag, collected.get(0).name);
    }
}
