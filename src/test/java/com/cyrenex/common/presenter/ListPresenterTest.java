/*
 * Checks the block-list presenter against the backend. It makes 21 accounts, then signs in a
 * blocker who blocks each of them, and drives load, loadAfter and refresh through run. The
 * recorded property events pin the order of item and refreshed notices. A final refresh after the
 * current user is cleared must report an error and keep the items.
 */
package com.cyrenex.common.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyrenex.music.Idle;
import com.cyrenex.music.Session;
import com.cyrenex.music.client.UserRepository;
import com.cyrenex.music.feed.BlockListFeedSource;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.PreferenceUserService;
import com.cyrenex.music.users.presenter.UsersPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A list presenter of the tree (the block list) pages on its cursor, refreshes and fails. */
@RunWith(RobolectricTestRunner.class)
public class ListPresenterTest {
    /**
     * Starts the call, then pumps the main looper until loading drops. The wait only covers the
     * call if loading is already true when the first check runs.
     */
    private static void run(Presenter presenter, Runnable call) {
        call.run();
        Idle.until(() -> !presenter.getLoading());
    }

    @Test
    public void blockListPagesOnItsCursorRefreshesAndKeepsItsItemsOnAnError() {
        // A nanosecond stamp makes each nickname new per run, so Session makes fresh accounts on
        // every run.
        String tag = String.valueOf(System.nanoTime());
        List<String> blocked = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            blocked.add(Session.signIn("blocked" + i + "-" + tag));
        }
        // The last sign-in is the current user, so the blocks below are made by this blocker.
        Session.signIn("blocker-" + tag);
        for (String id : blocked) {
            User user = new User();
            user.id = id;
            user.blocked = true;
            assertEquals(0, new UserRepository().blockOrUnblockUser(user).blockingFirst().code);
        }
        UsersPresenter list = new UsersPresenter(new BlockListFeedSource());
        List<String> fired = new ArrayList<>();
        list.addPropertyChangeListener("refreshed", () -> fired.add("refreshed"));
        list.addPropertyChangeListener("items", () -> fired.add("items " + list.size()));

        // The first page holds 20 of the 21 users, and the user blocked last (index 20) comes
        // first.
        run(list, list::load);
        assertEquals(20, list.size());
        assertEquals(21, list.getTotalCount());
        assertEquals(blocked.get(20), list.get(0).id);
        assertTrue(list.hasMoreAfter());

        // Paging on the cursor adds the one remaining user, the first blocked, at position 20, and
        // no more remain.
        run(list, list::loadAfter);
        assertEquals(21, list.size());
        assertEquals(blocked.get(0), list.get(20).id);
        assertFalse(list.hasMoreAfter());

        run(list, list::refresh);
        assertEquals(20, list.size());
        // The load and refresh calls each fire items with the new size and then refreshed. The
        // loadAfter call fires only items.
        assertEquals(List.of("items 20", "refreshed", "items 21", "items 20", "refreshed"), fired);

        // With no current user the refresh fails: the error goes from null to the sign-in message,
        // while the 20 items stay.
        PreferenceUserService.INSTANCE.clearCurrentUser();
        assertNull(list.getError());
        run(list, list::refresh);
        assertEquals("登录已失效，请重新登录", list.getError());
        assertEquals(20, list.size());
    }
}
