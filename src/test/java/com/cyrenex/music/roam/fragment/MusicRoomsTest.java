/*
 * Drives the music-room list through the shared MusicCallManagerPresenter and a MusicCallFragment
 * placed in a bare FragmentActivity, switching users with Session between steps. Each step taps
 * rows or dialog controls, then polls presenter state with Idle.until because loads and room
 * changes finish asynchronously. The first test carries one room from opening, through a
 * sex-filtered random match by another user, to closing and reopening. The second test drives the
 * partner-sex popup of GroupsSquareActivity. indexOf and reload read the rooms field, which each
 * test sets before using them.
 */
package com.cyrenex.music.roam.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.client.UserRepository;
import com.cyrenex.music.model.User;
import com.cyrenex.music.roam.GroupsSquareActivity;
import com.cyrenex.music.roam.PlayTogetherActivity;
import com.cyrenex.music.roam.presenter.MusicCallManagerPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class MusicRoomsTest {
    private MusicCallManagerPresenter rooms;

    /**
     * Scans the rows in order and compares room ids; -1 means no row carries the id, which is how
     * the close step checks that the room has left the list.
     */
    private int indexOf(String id) {
        for (int i = 0; i < rooms.size(); i++) if (id.equals(rooms.get(i).id)) return i;
        return -1;
    }

    /**
     * Refreshes, then waits until loading has ended with the given user's row first. Waiting on
     * the owner as well as on the loading flag keeps a finished load of the previous user's list
     * from ending the wait right after a Session switch.
     */
    private void reload(String firstOwnerId) {
        rooms.refresh();
        Idle.until(() -> !rooms.getLoading() && rooms.size() > 0
                && firstOwnerId.equals(rooms.get(0).owner.id));
    }

    /** Taps a view of the list row at index, as the user would after scrolling to it (and past the click throttle). */
    private static void tap(FragmentActivity host, int index, int viewId) throws InterruptedException {
        Thread.sleep(250);
        RecyclerView list = host.findViewById(R.id.list);
        list.scrollToPosition(index);
        // scrollToPosition only requests a layout, so the view holder stays null until the row is
        // laid out; the wait keeps the next line from dereferencing null.
        Idle.until(() -> list.findViewHolderForAdapterPosition(index) != null);
        // A viewId of 0 taps the row itself instead of a child, as the random-match taps below do.
        View row = list.findViewHolderForAdapterPosition(index).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    @Test
    public void openARoomGetMatchedIntoItBySexAndCloseIt() throws InterruptedException {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        String hostId = Session.signIn("roomhost-" + tag);
        // blockingFirst waits for the server to store sex 1 before the list is loaded; the match
        // below fails with sex mode 2 and succeeds with mode 1.
        new UserRepository().updateSex(1).blockingFirst(); // the host is male
        rooms = MusicCallManagerPresenter.getInstance();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MusicCallFragment()).commitNow();
        reload(hostId);
        assertEquals(0, rooms.get(0).musicConnection);
        Idle.until(() -> rooms.getTags() != null);

        // Setting on the own row opens the room dialog: pick listening together, give a title, open it.
        tap(host, 0, R.id.setting);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.tags)).getChildAt(1).performClick();
        ((EditText) dialog.findViewById(R.id.edit)).setText("sing with me " + tag);
        dialog.findViewById(R.id.open_channel).performClick();
        // Picking tag 1 ends in musicConnection 3, whereas the reopened dialog's preselected tag 0
        // ends in 2.
        Idle.until(() -> !rooms.getLoading() && rooms.get(0).musicConnection == 3);
        // The id is read now because, after the next sign-in, row 0 belongs to the roamer.
        String roomId = rooms.get(0).id;
        assertEquals("sing with me " + tag, rooms.get(0).name);

        // Another user sees the room; a random match gives only a room whose owner has the sex chosen.
        String roamerId = Session.signIn("roamer-" + tag);
        reload(roamerId);
        // Greater than 0, not just found, because reload put the roamer's own row at index 0.
        assertTrue(indexOf(roomId) > 0);
        // Mode 2 differs from the host's sex 1, so this match must fail; the wait makes sure the
        // mode has taken effect before the tap.
        rooms.setSexMode(2);
        Idle.until(() -> rooms.getSexMode() == 2);
        tap(host, rooms.size() - 1, 0);
        Idle.until(() -> "暂时没有合适的房间，稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        rooms.setSexMode(1);
        Idle.until(() -> rooms.getSexMode() == 1);
        tap(host, rooms.size() - 1, 0);
        Idle.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayTogetherActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(roomId, started.getStringExtra("roomId"));
        assertEquals(hostId, ((User) started.getParcelableExtra("user")).id);
        assertTrue(started.getBooleanExtra("enterRoomCallback", false));

        // The host closes the room from the same dialog; it leaves the list.
        Session.signIn("roomhost-" + tag);
        reload(hostId);
        tap(host, 0, R.id.setting);
        ShadowDialog.getLatestDialog().findViewById(R.id.open_channel).performClick();
        Idle.until(() -> !rooms.getLoading() && indexOf(roomId) == -1);
        assertEquals(0, rooms.get(0).musicConnection);

        // Reopened, the dialog shows the server's mode (singing) chosen, and a title alone opens a room in it.
        tap(host, 0, R.id.setting);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(((ViewGroup) again.findViewById(R.id.tags)).getChildAt(0).isSelected());
        ((EditText) again.findViewById(R.id.edit)).setText("sing again " + tag);
        again.findViewById(R.id.open_channel).performClick();
        Idle.until(() -> !rooms.getLoading() && rooms.get(0).musicConnection == 2);
    }

    @Test
    public void theSquaresPopUpSetsThePartnerSexAndUndimsTheScreen() {
        Session.signIn("chooser-" + UUID.randomUUID().toString().substring(0, 8));
        rooms = MusicCallManagerPresenter.getInstance();
        // Choosing the mode not currently set makes the click change it, so the wait below cannot
        // pass on the old value.
        int chosen = rooms.getSexMode() == 1 ? 2 : 1;
        GroupsSquareActivity square = Robolectric.buildActivity(GroupsSquareActivity.class).setup().get();
        square.findViewById(R.id.roam_setting).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(chosen == 1 ? R.id.menu2 : R.id.menu1).performClick();
        Idle.until(() -> rooms.getSexMode() == chosen);
        pop.dismiss();
        // Dismissal must restore the full window alpha exactly (zero delta) and clear the button's
        // selected state.
        assertEquals(1f, square.getWindow().getAttributes().alpha, 0f);
        assertFalse(square.findViewById(R.id.roam_setting).isSelected());
    }
}
