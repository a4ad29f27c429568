/*
 * Tests the song library: adding a song from a pasted link, publishing it with a mood, and picking
 * one of the user's songs. It also covers another user collecting, reporting and deleting that
 * song. Screens are driven through their views, while SongPresenter and the list presenters are
 * called directly. Idle.until waits on their flags and on toasts because server calls finish
 * asynchronously.
 */
package com.cyrenex.music.songs;

import static com.cyrenex.music.Idle.nextHereOrInApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.add.AddSongActivity;
import com.cyrenex.music.client.SongRepository;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.SongFeed;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.MineSongsMenuPresenter;
import com.cyrenex.music.presenter.SongPresenter;
import com.cyrenex.music.presenter.SongsCollectedPresenter;
import com.cyrenex.music.publish.PublishActivity;
import com.cyrenex.music.service.PreferenceUserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class SongLibraryTest {
    @Test
    public void pastedLinkIsPublishedIntoMyPlaylist() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("songs-" + tag);
        // Seeded first so the picker below has two rows to choose between.
        new SongRepository().addSong("https://music.example/play?name=Other" + tag, "two").blockingFirst();

        AddSongActivity refused = Robolectric.buildActivity(AddSongActivity.class).setup().get();
        ((EditText) refused.findViewById(R.id.edit)).setText("just some words");
        // Text with no link is refused with a toast instead of moving on.
        refused.findViewById(R.id.next).performClick();
        Idle.until(() -> "请输入歌曲链接".equals(ShadowToast.getTextOfLatestToast()));

        AddSongActivity add = Robolectric.buildActivity(AddSongActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edit)).setText("https://music.example/play?name=Song" + tag + "&artist=Band");
        // The song name comes from the link's name parameter, so this link yields "Song" plus the
        // tag, as asserted below.
        add.findViewById(R.id.next).performClick();
        Intent toPublish = nextHereOrInApp(add);
        assertEquals(PublishActivity.class.getName(), toPublish.getComponent().getClassName());

        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, toPublish).setup().get();
        ((EditText) publish.findViewById(R.id.edit)).setText("mood " + tag);
        publish.findViewById(R.id.publish).performClick();
        Idle.until(publish::isFinishing);

        MineSongMenuActivity menu = Robolectric.buildActivity(MineSongMenuActivity.class).setup().get();
        MineSongMenuFragment fragment = (MineSongMenuFragment) menu.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = menu.findViewById(R.id.list);
        // The loading flag is also checked so row 0 is read from the finished list, where the
        // published song is expected first.
        Idle.until(() -> rows.getChildCount() > 0 && !fragment.presenter.getLoading());
        Song song = (Song) fragment.presenter.get(0);
        assertEquals("Song" + tag, song.name);
        assertEquals("mood " + tag, song.mood);

        MineSongsActivity picker = Robolectric.buildActivity(MineSongsActivity.class).setup().get();
        RecyclerView songs = picker.findViewById(R.id.list);
        Idle.until(() -> songs.getChildCount() > 1);
        // Picking another row takes the check off the first one.
        songs.getChildAt(1).performClick();
        songs.getChildAt(0).performClick();
        assertFalse(((CheckBox) songs.getChildAt(1).findViewById(R.id.checked)).isChecked());
        // With row 0 left as the single check, finish returns its song as the result's song extra.
        picker.findViewById(R.id.finish).performClick();
        Song picked = shadowOf(picker).getResultIntent().getParcelableExtra("song");
        assertEquals("Song" + tag, picked.name);
    }

    @Test
    public void anotherUserCollectsAndReportsMySongButOnlyIDeleteIt() {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        User owner = new User();
        // Only the id is set; the feed screen uses this user to list the owner's songs.
        owner.id = Session.signIn("owner-" + tag);
        String url = "https://music.example/play?name=Own" + tag;
        new SongRepository().addSong(url, "mine").blockingFirst();

        Session.signIn("fan-" + tag);
        SongFeedActivity feed = Robolectric.buildActivity(SongFeedActivity.class,
                new Intent().putExtra("user", owner)).setup().get();
        SongFeedFragment fragment = (SongFeedFragment) feed.getSupportFragmentManager().getFragments().get(0);
        // The feed is expected to hold two items, with the seeded song at index 1.
        Idle.until(() -> fragment.presenter.size() == 2);
        RecyclerView rows = feed.findViewById(R.id.list);
        Idle.until(() -> rows.getChildCount() == 2);
        // Showing a song row updates its presenter, which reports no failed delete.
        assertNotEquals("删除失败，请稍后重试!", ShadowToast.getTextOfLatestToast());
        SongFeed shown = fragment.presenter.get(1);
        assertEquals(url, shown.sharedUrl);

        SongPresenter song = new SongPresenter();
        song.updateData(1, shown);
        // Starring as the fan leaves deleteSuccess false and puts the song into the fan's
        // collected list.
        song.toggleStar(owner.id);
        Idle.until(song::getStarred);
        assertFalse(song.getDeleteSuccess());
        SongsCollectedPresenter collected = new SongsCollectedPresenter(PreferenceUserService.INSTANCE.getLoginUser());
        collected.refresh();
        Idle.until(() -> !collected.getLoading());
        assertEquals(url, ((Song) collected.get(0)).sharedUrl);

        // The fan's report of the owner's song is expected to succeed, which the toast confirms.
        song.report(PreferenceUserService.INSTANCE.getLoginUser().id, 1);
        Idle.until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        int[] answers = {0};
        // The listener counts answers because a refused delete leaves the flag false, so waiting
        // on the flag itself would never end.
        song.addPropertyChangeListener("deleteSuccess", () -> answers[0]++);
        song.deleteSong();
        Idle.until(() -> answers[0] == 1);
        assertFalse(song.getDeleteSuccess());

        // The same presenter deletes again as the owner; this time the flag turns true and the
        // owner's menu comes back empty.
        Session.signIn("owner-" + tag);
        song.deleteSong();
        Idle.until(song::getDeleteSuccess);
        MineSongsMenuPresenter mine = new MineSongsMenuPresenter();
        mine.load();
        Idle.until(() -> !mine.getLoading());
        assertEquals(0, mine.size());
    }
}
