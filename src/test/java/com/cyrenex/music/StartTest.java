/*
 * Drives the app's start through Robolectric activities in the order a device runs them. The
 * splash opens login, the WeChat button starts another activity, and a new account walks three
 * onboarding fragments. The login result is then handed back to the splash, which opens main. The
 * helpers next, step and grantPermissions serve both tests: next polls the activity and then the
 * application for a started intent, and step finds an onboarding page by tag. The second test
 * checks that a post link given to main opens that post's detail page.
 */
package com.cyrenex.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cyrenex.music.detail.DetailActivity;
import com.cyrenex.music.login.LoginActivity;
import com.cyrenex.music.main.MainActivity;
import com.cyrenex.music.main.MainFragment;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.DiscoverFeedsFragment;
import com.cyrenex.music.splash.SplashActivity;
import com.cyrenex.music.widget.FlowTagLayout;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start as Android runs it: splash, sign-in through the WeChat stand-in, onboarding, main. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Takes the next intent started from the activity. Only when that queue is empty does it take
     * one from the application's queue, so starts made from the application context are caught
     * too.
     */
    static Intent next(Activity from) {
        Intent[] got = new Intent[1];
        Idle.until(() -> {
            got[0] = shadowOf(from).getNextStartedActivity();
            if (got[0] == null) {
                got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return got[0] != null;
        });
        return got[0];
    }

    /**
     * Returns the first child fragment with the tag across the top-level fragments, but only once
     * it is added and has a view. Callers can then poll for it and use its view at once; null
     * means the page is not shown yet.
     */
    static Fragment step(FragmentActivity a, String tag) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            Fragment c = f.getChildFragmentManager().findFragmentByTag(tag);
            if (c != null && c.isAdded() && c.getView() != null) {
                return c;
            }
        }
        return null;
    }

    /**
     * Grants storage and record-audio permissions to the application before any activity is built,
     * so permission checks during start pass.
     */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void weChatSignInThenOnboardingReachesMainAndTheNextStartGoesStraightThere() throws Exception {
        grantPermissions();
        // Calling setup runs create, start and resume, so the splash has begun its own start
        // before next polls it.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent toLogin = next(splash.get());
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup();
        Idle.until(() -> login.get().findViewById(R.id.wechat_login) != null);
        // The nickname sign-in is for debug builds only and stays hidden in this one.
        assertEquals(View.GONE, login.get().findViewById(R.id.nickname_login).getVisibility());
        assertEquals(View.GONE, login.get().findViewById(R.id.login).getVisibility());
        ((CheckBox) login.get().findViewById(R.id.license_confirm)).setChecked(true);
        // The license box is ticked before the WeChat click. The activity that click starts is
        // built from the class named in its intent, resolved by reflection.
        login.get().findViewById(R.id.wechat_login).performClick();
        Intent toWx = next(login.get());
        Robolectric.buildActivity(Class.forName(toWx.getComponent().getClassName()).asSubclass(Activity.class), toWx).setup();
        // Pausing and resuming login runs its resume path again, as on a return from that screen;
        // after that the welcome step appears.
        login.pause().resume();

        // A new account goes through onboarding: welcome, nickname, favourite singers.
        Idle.until(() -> step(login.get(), "welcome") != null);
        // The welcome view is clicked only while it is enabled, and the click repeats each round
        // until the nickname step shows.
        Idle.until(() -> {
            View root = step(login.get(), "welcome") != null ? step(login.get(), "welcome").getView() : null;
            if (root != null && root.isEnabled()) {
                root.performClick();
            }
            return step(login.get(), "nickname") != null;
        });
        // The next button is pressed with whatever nickname the step already holds.
        step(login.get(), "nickname").getView().findViewById(R.id.next).performClick();
        Idle.until(() -> step(login.get(), "favoriteSingers") != null);
        FlowTagLayout singers = step(login.get(), "favoriteSingers").getView().findViewById(R.id.first_group_singers);
        // Singer tags arrive asynchronously. Picking the first one lets finish become enabled,
        // which is awaited before the click.
        Idle.until(() -> singers.getChildCount() > 0);
        singers.getChildAt(0).performClick();
        View finish = step(login.get(), "favoriteSingers").getView().findViewById(R.id.finish);
        Idle.until(finish::isEnabled);
        finish.performClick();
        // The login activity finishing marks onboarding as done, with its result code set.
        Idle.until(() -> login.get().isFinishing());

        // The login screen answers the splash, which logs into the IM stand-in and opens main.
        shadowOf(splash.get()).receiveResult(toLogin, shadowOf(login.get()).getResultCode(), null);
        // After the result is delivered by hand above, the splash must start main, and the IM
        // manager must have a login user.
        Intent toMain = next(splash.get());
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertFalse(TIMManager.getInstance().getLoginUser().isEmpty());

        // Main opens on its tab page: Online, Discover feeds, conversations and Mine.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        MainActivity main = mainController.get();
        // The tab fragment attaches asynchronously, so the test waits for a MainFragment that has
        // a view.
        Idle.until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainFragment && f.getView() != null));
        Fragment tabsPage = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainFragment).findFirst().get();
        ViewPager tabs = tabsPage.getView().findViewById(R.id.pager);
        assertEquals(4, tabs.getAdapter().getCount());
        // Each bottom tab, tapped as a user does, shows its page.
        int[] tabOfPage = {R.id.tab_second, R.id.tab_third, R.id.tab_forth, R.id.tab_first};
        // The tabOfPage array maps a page index to its button, so page 0 is tab_second and page 3
        // is tab_first. Pages are tapped from 3 down to 0. Each wait needs the pager at that index
        // and more child fragments than the index, so the page has been made.
        for (int i = 3; i >= 0; i--) {
            tabsPage.getView().findViewById(tabOfPage[i]).performClick();
            int page = i;
            Idle.until(() -> tabs.getCurrentItem() == page && tabsPage.getChildFragmentManager().getFragments().size() > page);
        }

        // A deep link opens its sub-page of the Discover tab.
        mainController.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("popmain://com.cyrenex.music/discoverQuestion")));
        // The link is sent to the running main through newIntent. It must select Discover at tab
        // index 1 and its inner pager at index 2.
        Fragment discover = tabsPage.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DiscoverFeedsFragment).findFirst().get();
        Idle.until(() -> tabs.getCurrentItem() == 1 && ((ViewPager) discover.getView().findViewById(R.id.pager)).getCurrentItem() == 2);

        System.out.println("Reached " + main.getClass().getSimpleName() + " with " + tabs.getAdapter().getCount() + " tabs");

        // A second start with the stored user goes straight to main.
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        // The stored user survives, so a fresh splash skips login and its next start is main.
        assertEquals(MainActivity.class.getName(), next(again.get()).getComponent().getClassName());
    }

    @Test
    public void aPostDetailLinkOpensThatPostWhenItStartsTheApp() {
        grantPermissions();
        // A signed-in user comes first. Main started with the link must then start DetailActivity
        // carrying a Post whose postId is the link's value p42.
        Session.signIn("link" + System.nanoTime());
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("popmain://com.cyrenex.music/postDetail?postId=p42"))).setup().get();
        Intent opened = next(main);
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("p42", ((Post) opened.getParcelableExtra("post")).postId);
    }
}
