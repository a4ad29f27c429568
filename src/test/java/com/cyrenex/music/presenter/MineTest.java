/*
 * Robolectric tests for the Mine tab, the profile card editor, the photo wall and the region
 * chooser, run against the backend that Session signs in to. Each test first sets up server data
 * by switching between fresh accounts. It then drives the real screens and checks the result again
 * as the server sees it. The helpers me and follow wrap UserPresenter calls and block with
 * Idle.until until the asynchronous reply has landed. start checks that a captured Intent targets
 * the expected activity before building it. editorOf and clickRow walk fragment and view trees to
 * reach the widget a step needs.
 */
package com.cyrenex.music.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.client.AnchorClient;
import com.cyrenex.music.edit.EditActivity;
import com.cyrenex.music.model.EmptyPicture;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.User;
import com.cyrenex.music.profile.MineFMCardActivity;
import com.cyrenex.music.profile.MineFMCardEditFragment;
import com.cyrenex.music.profile.presenter.MineCardEditPresenter;
import com.cyrenex.music.profile.presenter.PhotosPresenter;
import com.cyrenex.music.profile.presenter.PhotosWithAddPresenter;
import com.cyrenex.music.region.RegionChooseActivity;
import com.cyrenex.music.roam.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private static String unique(String name) {
        // Appends the first six characters of a random UUID, for example "mnf" plus "3fa1c9", so
        // names from earlier runs on the same server cannot collide.
        return name + UUID.randomUUID().toString().substring(0, 6);
    }

    private static String text(View root, int id) {
        // A missing id gives a null and so a NullPointerException here, and a view that is not a
        // TextView gives a ClassCastException; either one fails the test at the lookup.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The signed-in user's profile as the server has it now. */
    private static User me() {
        // A second UserPresenter is built only to reach its userService for the signed-in user's
        // id, and the first one then refreshes that user from the server.
        UserPresenter presenter = new UserPresenter();
        presenter.setUser(new User(new UserPresenter().userService.getLoginUser().id));
        presenter.refresh();
        // A non-null spaceId is taken as the sign that the refresh reply has been applied to the
        // presenter's user.
        Idle.until(() -> presenter.getUser().spaceId != null);
        return presenter.getUser();
    }

    private static void follow(String userId) {
        UserPresenter presenter = new UserPresenter();
        // The follow is made as whichever account is signed in at the time of the call, and a
        // non-null name marks the server reply.
        presenter.setUser(new User(userId));
        presenter.follow();
        Idle.until(() -> presenter.getUser().name != null);
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        // Fails with a class-name mismatch instead of building the wrong screen; if nothing was
        // started, the null intent makes this line throw.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the create, start and resume steps, so the returned activity already has its
        // views inflated.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Job 35: the Mine tab shows my name, mutual friends and listeners; the card editor saves a new signature. */
    @Test
    public void mineTabAndSignatureEdit() {
        // Sets up the expected counts: me follows friend, a third account enters my anchor, then
        // friend follows me back and enters too, which gives one mutual friend and two visits.
        String friend = unique("mnf");
        String friendId = Session.signIn(friend);
        String name = unique("mnme");
        String meId = Session.signIn(name);
        follow(friendId);
        Session.signIn(unique("mnl"));
        // blockingFirst waits for the server call to finish before the next sign-in switches the
        // acting account.
        new AnchorClient().enterAnchor(meId).blockingFirst();
        Session.signIn(friend);
        follow(meId);
        new AnchorClient().enterAnchor(meId).blockingFirst();
        // Signs back in as me, so MineFragment loads my own profile.
        Session.signIn(name);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views are inside the content frame for
        // the lookup on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        View mine = host.findViewById(android.R.id.content);
        // The visit count arrives with the server fetch, so the test waits on it before it checks
        // name and friends count from the same load.
        Idle.until(() -> "2".equals(text(mine, R.id.visit_count)));
        assertEquals(name, text(mine, R.id.name));
        assertEquals("1", text(mine, R.id.friends_count));

        mine.findViewById(R.id.modify_profile).performClick();
        MineFMCardActivity card = start(shadowOf(host).getNextStartedActivity(), MineFMCardActivity.class);
        // The card screen must open on pager page index 1.
        assertEquals(1, ((ViewPager) card.findViewById(R.id.pager)).getCurrentItem());
        // The editor fragment is nested as a child of the card activity's first fragment, not at
        // the top level.
        View editor = editorOf(card).getView();
        editor.findViewById(R.id.desc).performClick();
        EditActivity edit = start(shadowOf(card).getNextStartedActivity(), EditActivity.class);
        String signature = unique("sig ");
        ((EditText) edit.findViewById(R.id.edit)).setText(signature);
        edit.findViewById(R.id.publish).performClick();
        // The edit screen must finish after publish, the editor's desc view must then show the new
        // text, and only after that is the server copy read through me.
        Idle.until(edit::isFinishing);
        Idle.until(() -> signature.equals(text(editor, R.id.desc)));
        assertEquals(signature, me().desc);
    }

    /** A name already longer than the editor's limit can still be shortened with delete. */
    @Test
    public void overlongNameShortensOnDelete() {
        // Long repeated characters plus the six-character suffix make the name exceed the editor's
        // limit, as the test's premise requires.
        String name = unique("很长很长很长很长很长很长很长很长很长");
        Session.signIn(name);
        // Edit type 1 opens the editor on the current name, which the next assertion checks.
        EditActivity edit = start(new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("edit_type", 1), EditActivity.class);
        EditText field = edit.findViewById(R.id.edit);
        assertEquals(name, field.getText().toString());
        // Removes the last character, the range from length minus one to length, so the expected
        // text is the name without its final character.
        field.getText().delete(name.length() - 1, name.length());
        assertEquals(name.substring(0, name.length() - 1), field.getText().toString());
    }

    private static MineFMCardEditFragment editorOf(MineFMCardActivity card) {
        // Searches only the child fragments of the card's first top-level fragment.
        for (Fragment f : card.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof MineFMCardEditFragment) return (MineFMCardEditFragment) f;
        }
        // Throws an AssertionError so that a missing editor fails with a message rather than a
        // NullPointerException later on.
        throw new AssertionError("no card editor");
    }

    /** Pictures picked for the photo wall are saved in grid order, and a moved picture keeps its new place. */
    @Test
    public void photoWallKeepsGridOrder() {
        Session.signIn(unique("mnpw"));
        MineCardEditPresenter card = loadCard();
        List<Picture> picked = new ArrayList<>();
        // Three pictures keyed wall-a, wall-b and wall-c, each 100 by 100, are added in this order
        // to set the grid order.
        for (String key : new String[]{"wall-a", "wall-b", "wall-c"}) {
            picked.add(new Picture("http://files.example/" + key, key, 100, 100));
        }
        card.photosPresenter.addAll(picked);
        card.saveCard();
        // The upload flag going false marks the end of the save, and a fresh presenter then
        // reloads the card from the server.
        Idle.until(() -> !card.getUploading());
        MineCardEditPresenter reloaded = loadCard();
        // Cast so that swapItems can be called on the reloaded wall.
        PhotosWithAddPresenter wall = (PhotosWithAddPresenter) reloaded.photosPresenter;
        assertEquals("wall-a wall-b wall-c", keys(wall));

        // Traced order: a b c, swap 0 and 1 gives b a c, then swap 1 and 2 gives b c a, which is
        // the order expected after the reload.
        wall.swapItems(0, 1);
        wall.swapItems(1, 2);
        reloaded.saveCard();
        Idle.until(() -> !reloaded.getUploading());
        assertEquals("wall-b wall-c wall-a", keys(loadCard().photosPresenter));
    }

    private static MineCardEditPresenter loadCard() {
        MineCardEditPresenter card = new MineCardEditPresenter();
        card.load();
        // A non-null audio count info is taken as the sign that load has finished.
        Idle.until(() -> card.getAudioCountInfo() != null);
        return card;
    }

    private static String keys(PhotosPresenter wall) {
        StringBuilder keys = new StringBuilder();
        for (Picture picture : wall.getItems()) {
            // EmptyPicture entries are skipped and keys are joined with single spaces, so an empty
            // wall yields "".
            if (!(picture instanceof EmptyPicture)) keys.append(keys.length() > 0 ? " " : "").append(picture.key);
        }
        return keys.toString();
    }

    /** A province with cities opens its cities; picking one saves both as my region. */
    @Test
    public void regionIsChosenThroughItsProvince() {
        Session.signIn(unique("mnrg"));
        RegionChooseActivity provinces = start(new Intent(RuntimeEnvironment.getApplication(), RegionChooseActivity.class), RegionChooseActivity.class);
        // Clicking the province row must start another RegionChooseActivity listing that
        // province's cities.
        RegionChooseActivity cities = start(clickRow(provinces, "广东"), RegionChooseActivity.class);
        clickRow(cities, "深圳");
        Idle.until(cities::isFinishing);
        // The saved region is the province and the city joined by one space.
        assertEquals("广东 深圳", me().tagRegion);
    }

    /** Clicks the list row showing the text and returns the activity it started, if any. */
    private static Intent clickRow(Activity activity, String label) {
        RecyclerView list = activity.findViewById(R.id.list);
        // Only rows that are currently laid out are searched, so the test waits until at least one
        // child exists.
        Idle.until(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(text(list.getChildAt(i), R.id.text))) {
                list.getChildAt(i).performClick();
                // Returns null if the click started no activity, as the city click does when it
                // only saves.
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        // Throws an AssertionError when no visible row shows the label.
        throw new AssertionError("no row " + label);
    }
}
