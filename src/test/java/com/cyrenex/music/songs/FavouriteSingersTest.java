/*
 * Tests choosing favourite singers on SingersActivity from two suggested groups and a search. It
 * also covers the limit of ten, saving the choice to the login user, and showing the saved list on
 * SingersChooseListActivity. Clicks go straight to child views, and each follow-on screen is built
 * from the intent the previous one started.
 */
package com.cyrenex.music.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.music.Idle;
import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.model.Singer;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.PreferenceUserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class FavouriteSingersTest {
    private static List<String> names(List<Singer> singers) {
        List<String> names = new ArrayList<>();
        for (Singer s : singers) names.add(s.name);
        return names;
    }

    @Test
    public void suggestedAndSearchedSingersAreSavedAndShownToOthers() {
        Session.signIn("singers-" + UUID.randomUUID().toString().substring(0, 8));
        SingersActivity screen = Robolectric.buildActivity(SingersActivity.class).setup().get();
        ViewGroup first = screen.findViewById(R.id.first_group_singers);
        ViewGroup second = screen.findViewById(R.id.second_group_singers);
        // Both suggestion groups fill asynchronously, so they are tapped only once each has a
        // child.
        Idle.until(() -> first.getChildCount() > 0 && second.getChildCount() > 0);
        first.getChildAt(0).performClick();
        second.getChildAt(0).performClick();

        screen.findViewById(R.id.edit).performClick();
        Intent toSearch = shadowOf(screen).getNextStartedActivity();
        SingersSearchActivity search = Robolectric.buildActivity(SingersSearchActivity.class, toSearch).setup().get();
        ((EditText) search.findViewById(R.id.edit)).setText("coldplay");
        RecyclerView found = search.findViewById(R.id.list);
        // Typing alone runs the search; one result row is expected, saved under the capitalised
        // name Coldplay.
        Idle.until(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        Idle.until(search::isFinishing);

        ViewGroup chosen = screen.findViewById(R.id.singers_choose);
        // Three chips: one suggestion from each group plus the searched singer.
        assertEquals(3, chosen.getChildCount());
        screen.findViewById(R.id.finish).performClick();
        Idle.until(screen::isFinishing);
        assertEquals(1, shadowOf(screen).getResultCode());
        User me = PreferenceUserService.INSTANCE.getLoginUser();
        // The stored login user holds the saved singers, so the list can be checked without
        // another load.
        assertEquals(3, me.favoriteSingers.size());
        assertTrue(names(me.favoriteSingers).contains("Coldplay"));

        // A copy of the saved list is passed. The tag list keeps its order, so the searched
        // singer, chosen last, is the third tag.
        SingersChooseListActivity.start(screen, new ArrayList<>(me.favoriteSingers));
        SingersChooseListActivity list = Robolectric.buildActivity(SingersChooseListActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ViewGroup tags = list.findViewById(R.id.text_container);
        assertEquals(3, tags.getChildCount());
        assertEquals("Coldplay", ((TextView) tags.getChildAt(2).findViewById(R.id.tag)).getText().toString());
    }

    @Test
    public void atMostTenAreChosenAndATappedChoiceIsDropped() {
        Session.signIn("singers-" + UUID.randomUUID().toString().substring(0, 8));
        SingersActivity screen = Robolectric.buildActivity(SingersActivity.class).setup().get();
        ViewGroup first = screen.findViewById(R.id.first_group_singers);
        ViewGroup second = screen.findViewById(R.id.second_group_singers);
        // More than ten suggestions are needed so that clicking all of them runs past the limit.
        Idle.until(() -> first.getChildCount() + second.getChildCount() > 10);
        // Every suggestion in both groups is clicked in order; clicks after the tenth are refused,
        // leaving the limit toast as the latest.
        for (ViewGroup group : new ViewGroup[]{first, second}) {
            for (int i = 0; i < group.getChildCount(); i++) group.getChildAt(i).performClick();
        }
        ViewGroup chosen = screen.findViewById(R.id.singers_choose);
        assertEquals(10, chosen.getChildCount());
        assertEquals("也太多最爱了吧，最多10个", ShadowToast.getTextOfLatestToast());

        // Tapping a chip removes it and clears the selection of its suggestion; chip 0 came from
        // the first group's child 0.
        chosen.getChildAt(0).performClick();
        assertEquals(9, chosen.getChildCount());
        assertFalse(first.getChildAt(0).isSelected());
        // Child 1, the second click overall, is among the chosen ten, so tapping it again drops
        // it.
        first.getChildAt(1).performClick();
        assertEquals(8, chosen.getChildCount());
    }
}
