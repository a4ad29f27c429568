/*
 * Tests the user-list screens (fans, mutual followers, listeners, blocked users), user search by
 * Space ID and the invite share against the backend. Each scenario is built by signing in as
 * several fresh users in turn. Session.signIn switches the current user and returns its id, so the
 * order of sign-ins decides who follows, likes or blocks whom. Helpers fetch a user through
 * UserPresenter, launch UsersActivity from the intent a starter records, and read row names.
 * UsersPresenter is also driven directly to check paging and an empty list without a screen.
 */
package com.cyrenex.music.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.client.AnchorClient;
import com.cyrenex.music.client.UserRepository;
import com.cyrenex.music.feed.BlockListFeedSource;
import com.cyrenex.music.feed.FansLoader;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.profile.UserSearchActivity;
import com.cyrenex.music.profile.presenter.ProfilePresenter;
import com.cyrenex.music.users.presenter.UsersPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.UUID;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class UsersTest {
    private static String unique(String name) {
        // Appends six characters of a random UUID, so every run creates distinct users and each
        // list holds only the users this test made.
        return name + UUID.randomUUID().toString().substring(0, 6);
    }

    /** The user as the server has it now; followed first when asked. */
    private static User fetch(String userId, boolean follow) {
        UserPresenter presenter = new UserPresenter();
        // A User carrying only the id; the presenter fills in the rest from the server.
        presenter.setUser(new User(userId));
        // follow() makes the currently signed-in user follow userId; either call ends with the
        // presenter holding the server's copy of that user.
        if (follow) presenter.follow();
        else presenter.refresh();
        // The name stays null until the server's answer is applied, so a non-null name marks that
        // the call has finished.
        Idle.until(() -> presenter.getUser().name != null);
        return presenter.getUser();
    }

    /** Opens the list a starter of UsersActivity asks for and waits for its rows. */
    private static RecyclerView open(Consumer<Context> starter) {
        // A plain host activity whose shadow records the intent the starter fires; the overload
        // below then builds that activity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(from);
        return open(shadowOf(from).getNextStartedActivity());
    }

    private static RecyclerView open(Intent intent) {
        // Fails at once if the starter or click opened anything other than UsersActivity.
        assertEquals(UsersActivity.class.getName(), intent.getComponent().getClassName());
        UsersActivity activity = Robolectric.buildActivity(UsersActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // Rows arrive only after the asynchronous load, so the list is returned once it has at
        // least one row, which callers then read as row 0.
        Idle.until(() -> list.getChildCount() > 0);
        return list;
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.name)).getText().toString();
    }

    private static String profileStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        // Returns the id from the started profile's "user" extra, for callers to compare with the
        // user they expect.
        return ((User) intent.getParcelableExtra("user")).id;
    }

    /** Job 36: my fans and mutual followers are listed and open their profiles; a Space ID finds a user. */
    @Test
    public void fansMutualAndSearchBySpaceId() {
        String fan = unique("usf");
        String fanId = Session.signIn(fan);
        String me = unique("usme");
        String meId = Session.signIn(me);
        Session.signIn(fan);
        fetch(meId, true);
        Session.signIn(me);
        String fanSpaceId = fetch(fanId, true).spaceId;

        // My own profile shows the fan count and opens the fan list.
        Intent own = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("user", new User(meId));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, own).setup().get();
        RecyclerView header = profile.findViewById(R.id.list);
        // Waits until the header row exists and shows a fan count of 1, the single follow made
        // above.
        Idle.until(() -> header.getChildCount() > 0 && "1".equals(((TextView) header.getChildAt(0).findViewById(R.id.fans_count)).getText().toString()));
        header.getChildAt(0).findViewById(R.id.container_fans).performClick();
        RecyclerView fans = open(shadowOf(profile).getNextStartedActivity());
        assertEquals(fan, name(fans, 0));
        // Tapping the fan's row starts that fan's profile, which profileStarted reads from the
        // profile activity's shadow.
        fans.getChildAt(0).performClick();
        assertEquals(fanId, profileStarted(profile));
        // The mutual-followers list is opened through the static starter rather than the profile
        // header.
        assertEquals(fan, name(open(UsersActivity::startMutualFollowers), 0));

        UserSearchActivity search = Robolectric.buildActivity(UserSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit)).setText(fanSpaceId);
        search.findViewById(R.id.search).performClick();
        // The search resolves the Space ID asynchronously. peekNextStartedActivity waits without
        // consuming the intent, so profileStarted can still take it.
        Idle.until(() -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals(fanId, profileStarted(search));

        // Inviting a friend copies a text carrying my own Space ID, which the screen also shows.
        String mySpaceId = fetch(meId, false).spaceId;
        assertEquals(search.getString(R.string.mine_space_id, mySpaceId), ((TextView) search.findViewById(R.id.number)).getText().toString());
        search.findViewById(R.id.share).performClick();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // The share menu's entry at adapter position 6 is the one whose click fills the clipboard;
        // it is scrolled into view so its view holder exists before the click.
        menu.scrollToPosition(6);
        Idle.until(() -> menu.findViewHolderForAdapterPosition(6) != null);
        menu.findViewHolderForAdapterPosition(6).itemView.performClick();
        ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must contain the fixed phrase directly followed by my Space ID.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("我的编号是" + mySpaceId));
    }

    /** A long list comes in pages of 20 that continue where the last one ended. */
    @Test
    public void fansArePaged() {
        String me = unique("uspg");
        String meId = Session.signIn(me);
        // Twenty-one fresh users each follow me, one more than a page of 20, so a second page is
        // needed.
        for (int i = 0; i < 21; i++) {
            Session.signIn(unique("uspf"));
            fetch(meId, true);
        }
        Session.signIn(me);
        UsersPresenter fans = new UsersPresenter(new FansLoader());
        // load() requests the first page; getLoading() stays true until it has landed.
        fans.load();
        Idle.until(() -> !fans.getLoading());
        // The first page holds 20 items, while the total count already reports all 21.
        assertEquals(20, fans.size());
        assertEquals(21, fans.getTotalCount());
        // loadAfter() continues after the last loaded item: 20 already loaded plus 1 more gives
        // 21.
        fans.loadAfter();
        Idle.until(() -> !fans.getLoading());
        assertEquals(21, fans.size());
        // The items are still 21 once gathered into a set, so the second page did not repeat a
        // user from the first.
        assertEquals(21, new HashSet<>(fans.getItems()).size());
    }

    /**
     * The listener list is titled with how many have listened to me and tells when each did; a row
     * counts how often that listener liked my profile, not the likes the listener received.
     */
    @Test
    public void listenersShowCountAndTime() {
        String me = unique("usl");
        String meId = Session.signIn(me);
        // The listener enters my room and stars me 3 times; entering is what lists them among my
        // listeners.
        String listenerId = Session.signIn(unique("usll"));
        new AnchorClient().enterAnchor(meId).blockingFirst();
        new UserRepository().starUser(meId, 3).blockingFirst();
        // A third user stars the listener once, so the row must show the 3 stars the listener gave
        // me and not this 1 the listener received.
        Session.signIn(unique("uslo"));
        new UserRepository().starUser(listenerId, 1).blockingFirst();
        Session.signIn(me);
        RecyclerView list = open(UsersActivity::startListeners);
        WToolbar toolbar = list.getRootView().findViewById(R.id.toolbar);
        // The title is formatted with a count of 1, the single listener.
        assertEquals(list.getContext().getString(R.string.title_toolbar_listening_you, 1), toolbar.getHeaderView().getText().toString());
        TextView time = list.getChildAt(0).findViewById(R.id.time);
        assertEquals(View.VISIBLE, time.getVisibility());
        // The listener entered moments ago, so the row's time text equals timeAgo() applied to the
        // current time.
        assertEquals(TimeFormatter.timeAgo(System.currentTimeMillis()).toString(), time.getText().toString());
        TextView liked = list.getChildAt(0).findViewById(R.id.liked_count);
        assertEquals(list.getContext().getString(R.string.liked_count, 3), liked.getText().toString());
    }

    /** A user blocked from their profile is on my block list until unblocked. */
    @Test
    public void blockListFollowsBlocking() {
        String other = unique("usb");
        String otherId = Session.signIn(other);
        Session.signIn(unique("usme"));
        // A second, fresh user opens the other user's profile and blocks them with the first
        // toggle.
        ProfilePresenter profile = new ProfilePresenter(fetch(otherId, false));
        profile.toggleBlock();
        // The block is applied asynchronously, so this polls the server's copy until it reports
        // blocked.
        Idle.until(() -> fetch(otherId, false).blocked);
        assertEquals(other, name(open(UsersActivity::startBlockedUsers), 0));

        // The second toggle on the same presenter unblocks.
        profile.toggleBlock();
        Idle.until(() -> !fetch(otherId, false).blocked);
        // Checked through the feed source directly, because an empty list gives open() no row to
        // wait for.
        UsersPresenter blocked = new UsersPresenter(new BlockListFeedSource());
        blocked.load();
        Idle.until(() -> !blocked.getLoading());
        assertTrue(blocked.isEmpty());
    }
}
