/*
 * Drives the FM screens under Robolectric: the recommended-anchors list and its greeting, the
 * online-friends page after a follow-back, the live studios list with its confirm dialog, and the
 * roaming presenter that lists studios of followed users. Each test tags its user names with
 * System.nanoTime so they are unique, and switches the signed-in user with Session.signIn so one
 * process plays several phones. Each repository call is blocked on with blockingFirst, so the
 * server already holds the song, follow or studio before the next screen is built and polled with
 * Idle.until.
 */
package com.cyrenex.music.roam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.client.SongRepository;
import com.cyrenex.music.client.UserRepository;
import com.cyrenex.music.dialog.FMCheckedDialog;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.presenter.FMRoomsPresenter;
import com.cyrenex.music.roam.fragment.OnLineFriendsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FMStudiosTest {
    /**
     * True when any item passes the test; the items are taken as plain objects, so callers cast
     * each one to FMRoom inside the predicate.
     */
    private static boolean has(java.util.List<? extends Object> items, java.util.function.Predicate<Object> test) {
        return items.stream().anyMatch(test);
    }

    @Test
    public void greetingARecommendedAnchorMakesThemAnOnlineFriendOnceTheyFollowBack() {
        String tag = Long.toString(System.nanoTime());
        // The anchor signs in first and adds a song with the tagged name; the listener signs in
        // last, and the id that signIn returns is kept for the follow-back below.
        Session.signIn("fm-anchor-" + tag);
        new SongRepository().addSong("http://music.example/night.mp3?name=Night" + tag, null).blockingFirst();
        String listenerId = Session.signIn("fm-listener-" + tag);

        // RoamRecommendsActivity.start is called from a plain activity so the screen is built from
        // the same intent the app starts, read back with getNextStartedActivity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RoamRecommendsActivity.start(from, null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(RoamRecommendsActivity.class, intent).setup().get();
        RecyclerView anchors = screen.findViewById(R.id.list);
        // The list fills asynchronously, so the test waits for a row before reading position 0,
        // which must be this test's anchor.
        Idle.until(() -> anchors.getChildCount() > 0);
        View first = anchors.getLayoutManager().findViewByPosition(0);
        assertEquals("fm-anchor-" + tag, ((TextView) first.findViewById(R.id.name)).getText().toString());
        View hi = screen.findViewById(R.id.hi);
        hi.performClick();
        // The greeting counts as sent once the hi view's alpha drops to 0.5.
        Idle.until(() -> hi.getAlpha() == 0.5f);

        // Once the anchor follows back, they are listed on the listener's online-friends page.

        Session.signIn("fm-anchor-" + tag);
        // The anchor follows the listener back; the session then returns to the listener, whose
        // page is checked.
        new UserRepository().followUser(listenerId).blockingFirst();
        Session.signIn("fm-listener-" + tag);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the fragment's view exist before findViewById looks up the list.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OnLineFriendsFragment()).commitNow();
        RecyclerView online = host.findViewById(R.id.list);
        // Measuring and laying out at 1080 by 1920 on each check lets the RecyclerView create rows
        // as soon as its data arrives, without waiting for a frame.
        Idle.until(() -> {
            online.measure(0, 0);
            online.layout(0, 0, 1080, 1920);
            return online.getChildCount() > 0;
        });
        assertEquals("fm-anchor-" + tag, ((TextView) online.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void openStudiosAreListedLookedUpAndShownToFollowers() {
        String tag = Long.toString(System.nanoTime());
        // openStudio signs in as the DJ and publishes a studio titled "Night of " plus the owner
        // name; its id and the owner id are kept for the checks below.
        FMRoom room = RoomChatTest.openStudio("fm-dj-" + tag);
        String studioId = room.id;
        String djId = room.owner.id;

        // A listener finds the studio among the live ones and is asked to confirm entering it.
        Session.signIn("fm-fan-" + tag);
        Activity list = Robolectric.buildActivity(RoamTogetherActivity.class).setup().get();
        TextView firstStatus = list.findViewById(R.id.text_status);
        // The status text shows the studio's title, so this wait ends once this test's studio is
        // the first one listed.
        Idle.until(() -> ("Night of fm-dj-" + tag).equals(firstStatus.getText().toString()));
        list.findViewById(R.id.anchor_container).performClick();
        Idle.until(() -> ShadowDialog.getLatestDialog() instanceof FMCheckedDialog);
        // Confirming the dialog starts the studio screen, with the chosen room in the "fmRoom"
        // extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Intent enter = shadowOf(list).getNextStartedActivity();
        assertEquals(studioId, ((FMRoom) enter.getParcelableExtra("fmRoom")).id);

        // The studios of those one follows come up among roaming friends.

        FMRoomsPresenter roaming = new FMRoomsPresenter();
        roaming.load();
        Idle.until(() -> !roaming.getLoading());
        // Before the fan follows the DJ, the studio must be missing from the roaming items; after
        // the follow, load is called again, and the wait ends only when the studio appears.
        assertFalse(has(roaming.getItems(), r -> studioId.equals(((FMRoom) r).id)));
        new UserRepository().followUser(djId).blockingFirst();
        roaming.load();
        Idle.until(() -> has(roaming.getItems(), r -> studioId.equals(((FMRoom) r).id)));
    }
}
