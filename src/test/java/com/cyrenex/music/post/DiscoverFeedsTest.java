/*
 * Robolectric tests of the main screen's feeds tab and of the discover and hot-collected feeds.
 * Each test signs in a fresh user and publishes a post with unique text through PostEditPresenter.
 * It then finds the post by text in presenters, either those of fragments found by recursive
 * search under MainActivity or ones built directly. The second test stars the post so that it
 * enters the hot feed, and checks that a newer post refreshes to the top of discover.
 */
package com.cyrenex.music.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.main.MainActivity;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.presenter.DiscoverPresenter;
import com.cyrenex.music.post.presenter.HotCollectedFeedsPresenter;
import com.cyrenex.music.post.presenter.PostEditPresenter;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.PostsPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFeedsTest {

    /**
     * Depth-first search through fragments and their child managers; returns the first instance of
     * the type, or null.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Position of the first Post whose text matches, skipping items that are not Posts; -1 if
     * none.
     */
    private static int indexOf(PostsPresenter presenter, String text) {
        for (int i = 0; i < presenter.size(); i++) {
            Object item = presenter.get(i);
            if (item instanceof Post && text.equals(((Post) item).text)) return i;
        }
        return -1;
    }

    private static boolean shows(PostsPresenter presenter, String text) {
        return indexOf(presenter, text) >= 0;
    }

    /**
     * Publishes without any UI and waits for the presenter's success flag; returns the random text
     * used to find the post.
     */
    private static String publish() {
        String text = "post " + UUID.randomUUID();
        PostEditPresenter edit = new PostEditPresenter();
        edit.send(text);
        Idle.until(edit::getSuccess);
        return text;
    }

    @Test
    public void feedsTabShowsMyPostAndCreateMenuOpensEditor() {
        Session.signIn("feeds" + UUID.randomUUID().toString().substring(0, 6));
        String text = publish();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_third).performClick();
        Idle.until(() -> find(main.getSupportFragmentManager(), FeedFragment.class) != null
                && find(main.getSupportFragmentManager(), DiscoverFragment.class) != null);
        FeedFragment feed = find(main.getSupportFragmentManager(), FeedFragment.class);
        DiscoverFragment discover = find(main.getSupportFragmentManager(), DiscoverFragment.class);
        Idle.until(() -> shows(feed.presenter, text) && shows(discover.presenter, text));

        feed.getView().findViewById(R.id.create_new).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView list = menu.findViewById(R.id.list);
        // Measures and lays out the dialog's list on each poll so its child views exist to be
        // counted; four menu entries are expected.
        Idle.until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() == 4;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The fourth entry must open PostEditActivity and close the menu.
        list.getChildAt(3).performClick();
        // A one-element array lets the lambda keep the started intent it finds.
        Intent[] next = new Intent[1];
        Idle.until(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(PostEditActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(menu.isShowing());
    }

    @Test
    public void collectedPostIsHotAndRefreshBringsNewerPostsFirst() {
        Session.signIn("hot" + UUID.randomUUID().toString().substring(0, 6));
        String text = publish();
        DiscoverPresenter discover = new DiscoverPresenter();
        discover.load();
        Idle.until(() -> shows(discover, text));

        HotCollectedFeedsPresenter hot = new HotCollectedFeedsPresenter();
        // setNormalMode starts the hot feed's load; before any star, the new post must not be in
        // it.
        hot.setNormalMode();
        Idle.until(() -> !hot.getLoading());
        assertFalse(shows(hot, text));
        PostPresenter collect = new PostPresenter();
        // Binds the presenter to the discovered post, then toggles its star and waits for the
        // starred state before refreshing the hot feed.
        collect.updateData(0, (Post) discover.get(indexOf(discover, text)));
        collect.toggleStarred();
        Idle.until(collect::getStarred);
        hot.refresh();
        Idle.until(() -> shows(hot, text));

        String newer = publish();
        discover.refresh();
        Idle.until(() -> shows(discover, newer));
        // After the refresh the newer post must be first and the earlier one second.
        assertEquals(0, indexOf(discover, newer));
        assertEquals(1, indexOf(discover, text));
    }
}
