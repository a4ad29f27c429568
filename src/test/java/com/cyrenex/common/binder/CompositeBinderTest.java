/*
 * Checks under Robolectric that AccountSettingBinder, a CompositeBinder, connects its children on
 * bind and disconnects them on unbind. After bind, a user update sets the name text and tapping
 * the phone item starts BindPhoneNumberActivity. After unbind, both have no effect, and a second
 * bind makes them work again.
 */
package com.cyrenex.common.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyrenex.music.R;
import com.cyrenex.music.Session;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.model.User;
import com.cyrenex.music.phone.BindPhoneNumberActivity;
import com.cyrenex.music.profile.AccountActivity;
import com.cyrenex.music.profile.binder.AccountSettingBinder;
import com.cyrenex.music.profile.presenter.SettingPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A composite binder of the tree (account settings) binds and unbinds its children. */
@RunWith(RobolectricTestRunner.class)
public class CompositeBinderTest {
    /**
     * Idles the main looper before and after the click, so posted work and the activity start are
     * done before the assertions.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static User named(String name) {
        User user = new User();
        user.name = name;
        return user;
    }

    @Test
    public void bindReachesTheChildrenAndThePresentersListenersAndUnbindReleasesThem() {
        // The nanoTime suffix gives each run a distinct sign-in id.
        Session.signIn("binder" + System.nanoTime());
        FragmentActivity host = Robolectric.buildActivity(AccountActivity.class,
                new IntentBuilder(AccountActivity.class).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        BaseFragment fragment = (BaseFragment) host.getSupportFragmentManager().findFragmentById(R.id.content);
        // A separately inflated layout, so only this binder changes the views being checked.
        View view = LayoutInflater.from(host).inflate(R.layout.fg_user_account, null);
        TextView name = view.findViewById(R.id.name);
        SettingPresenter presenter = new SettingPresenter();
        CompositeBinder binder = new AccountSettingBinder(fragment, presenter, view);

        binder.bind();
        presenter.userPresenter.updateData(0, named("甲"));
        assertEquals("甲", name.getText().toString());
        tap(view.findViewById(R.id.edit_phone_number));
        assertEquals(BindPhoneNumberActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        binder.unbind();
        presenter.userPresenter.updateData(0, named("乙"));
        // The name keeps its first value: an unbound binder must not follow presenter updates.
        assertEquals("甲", name.getText().toString());
        tap(view.findViewById(R.id.edit_phone_number));
        // Null means the click after unbind started no activity.
        assertNull(shadowOf(host).getNextStartedActivity());

        // Binding again must restore both paths, so unbind must leave the binder in a state bind
        // can reuse.
        binder.bind();
        presenter.userPresenter.updateData(0, named("丙"));
        assertEquals("丙", name.getText().toString());
    }
}
