package com.cyrenex.music.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.main.MainActivity;
import com.cyrenex.music.post.presenter.PostEditPresenter;
import com.cyrenex.music.presenter.PostsPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFeedsTest {

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static boolean shows(PostsPresenter presenter, String text) {
        for (int i = 0; i < presenter.size(); i++) {
            Object item = presenter.get(i);
            if (item instanceof com.cyrenex.music.model.Post && text.equals(((com.cyrenex.music.model.Post) item).text)) return true;
        }
        return false;
    }

    @Test
    public void feedsTabShowsMyPostAndCreateMenuOpensEditor() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Session.signIn("feeds" + UUID.randomUUID().toString().substring(0, 6));
        String text = "hello " + UUID.randomUUID();
        PostEditPresenter edit = new PostEditPresenter();
        edit.send(text);
        Idle.until(() -> edit.getSuccess());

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
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        Idle.until(() -> list.getChildCount() == 4);
        list.getChildAt(3).performClick();
        Intent[] next = new Intent[1];
        Idle.until(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(PostEditActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(!menu.isShowing());
    }
}
