/*
 * Robolectric test of the groups square and a group detail page. One user opens a song audio call
 * titled with the run tag, and a second user adds a song, so the rooms section and the group's
 * song line have known content. The second user then opens the rooms section's "more" page, opens
 * the first group, likes its song, toggles the subscription and opens the member list. The
 * subscribe label is checked after the toggle both on the same screen and on a freshly built one.
 * The first user signs back in at the end to end the call.
 */
package com.cyrenex.music.group;

import static com.cyrenex.music.Idle.next;
import static com.cyrenex.music.Idle.shows;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.client.AnchorClient;
import com.cyrenex.music.client.SongRepository;
import com.cyrenex.music.roam.GroupsActivity;
import com.cyrenex.music.roam.GroupsSquareActivity;
import com.cyrenex.music.users.UsersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class GroupRoomsTest {
    /**
     * Returns the item view at the given adapter position once the list has bound it; the cast
     * assumes each row is a ViewGroup.
     */
    private static ViewGroup row(Activity a, int index) {
        RecyclerView list = a.findViewById(R.id.list);
        Idle.until(() -> list.findViewHolderForAdapterPosition(index) != null);
        return (ViewGroup) list.findViewHolderForAdapterPosition(index).itemView;
    }

    @Test
    public void discoverBrowseOpenAGroupSubscribeAndSeeItsMembers() throws Exception {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        Session.signIn("singer-" + tag);
        // blockingFirst waits for the call to be started, so the room exists before the square
        // loads.
        new AnchorClient().startSongAudioCall(2, "open mic " + tag, false).blockingFirst();
        Session.signIn("grouper-" + tag);
        // The song URL carries "Folk" plus the tag, which the detail page's song name is later
        // expected to contain.
        new SongRepository().addSong("https://music.example/play?name=Folk" + tag, null).blockingFirst();

        // The square lists the groups, then the open music rooms; "more" pages through a section.
        GroupsSquareActivity square = Robolectric.buildActivity(GroupsSquareActivity.class).setup().get();
        // Row 0 holds the group tiles in its container; row 1 is the music rooms section with its
        // own "more" button.
        ViewGroup groups = row(square, 0);
        ViewGroup tiles = groups.findViewById(R.id.container);
        Idle.until(() -> tiles.getChildCount() > 0);
        ViewGroup rooms = row(square, 1);
        assertTrue(shows(rooms, "open mic " + tag));
        rooms.findViewById(R.id.more).performClick();
        Activity category = Robolectric.buildActivity(GroupsActivity.class, next(square)).setup().get();
        Idle.until(() -> shows(category.findViewById(R.id.list), "open mic " + tag));

        // A group opens with its channels; subscribing sticks, and the members include the visitor.
        Thread.sleep(250);
        // The 250 ms real-time pause separates this click from the previous one; MailTest notes
        // that clicks under 200 ms apart are dropped.
        tiles.getChildAt(0).performClick();
        Intent toDetail = next(square);
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, toDetail).setup().get();
        TextView subscribe = detail.findViewById(R.id.subscribe);
        Idle.until(() -> subscribe.getText().length() > 0 && ((RecyclerView) detail.findViewById(R.id.list)).getAdapter().getItemCount() > 0);
        // The starting state is read rather than assumed, so the test works either way; after one
        // click the other label is expected.
        boolean wasSubscribed = "已订阅".equals(subscribe.getText().toString());
        // The group plays its members' newest song, which can be liked there.
        TextView song = detail.findViewById(R.id.song_name);
        Idle.until(() -> song.getText().toString().contains("Folk" + tag));
        detail.findViewById(R.id.song_like).performClick();
        subscribe.performClick();
        Idle.until(() -> subscribe.getText().toString().equals(wasSubscribed ? "订阅" : "已订阅"));
        // No toast may have appeared at all, so the like and subscribe requests must not have
        // surfaced any message.
        assertNull(ShadowToast.getTextOfLatestToast());
        // A new screen built from the same intent fetches the state again, showing that the
        // subscription change was kept beyond the first screen.
        GroupDetailActivity again = Robolectric.buildActivity(GroupDetailActivity.class, toDetail).setup().get();
        TextView subscribeAgain = again.findViewById(R.id.subscribe);
        Idle.until(() -> subscribeAgain.getText().toString().equals(wasSubscribed ? "订阅" : "已订阅"));

        Thread.sleep(250);
        detail.findViewById(R.id.count_listener).performClick();
        UsersActivity members = Robolectric.buildActivity(UsersActivity.class, next(detail)).setup().get();
        Idle.until(() -> shows(members.findViewById(R.id.list), "grouper-" + tag));
        // Signs the singer back in to end the call opened at the start.
        Session.signIn("singer-" + tag);
        new AnchorClient().endRoamCall().blockingFirst();
    }
}
