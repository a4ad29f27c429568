/*
 * Drives a multi-step login flow by swapping one child fragment at a time in fg_container: login,
 * nickname, sex setting, welcome and favorite singers. prepareBinder shows the login step and
 * registers a bindable that listens for EventBus events, and each event selects its matching step
 * on the main thread. Every show method follows the same pattern. It does nothing when this
 * fragment is detached or when a fragment with that step's tag is already added; otherwise it
 * replaces the container with a new instance under that tag.
 */
package com.cyrenex.music.login.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.event.FavoriteSingersEvent;
import com.cyrenex.music.event.LoginEvent;
import com.cyrenex.music.event.NewUserEvent;
import com.cyrenex.music.event.NicknameEvent;
import com.cyrenex.music.event.SexSettingEvent;
import com.cyrenex.music.songs.SingersFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFlowFragment extends BindingFragment {
    private void showLoginFragment() {
        // getChildFragmentManager throws when the fragment is not attached, so events that arrive
        // after removal are dropped here.
        if (!isAdded()) {
            return;
        }
        final FragmentManager fm = getChildFragmentManager();
        final Fragment fragment = fm.findFragmentByTag("login");
        // The tag check makes repeated events harmless: a second LoginEvent while the login step
        // is showing does not place a fresh instance over the current one.
        if (fragment != null && fragment.isAdded()) {
            return;
        }
        final LoginFragment loginFragment = new LoginFragment();
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Only the enter and pop-enter animations are set; the outgoing step gets 0, meaning no
        // exit animation.
        fragmentTransaction.setCustomAnimations(R.anim.fade_in_one_second, 0, R.anim.fade_in_one_second, 0);
        fragmentTransaction.replace(R.id.fg_container, loginFragment, "login");
        // commitAllowingStateLoss lets a step change triggered after onSaveInstanceState go
        // through instead of throwing, though that change can be lost if the activity is later
        // restored from saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    static void showNicknameFragment(final LoginFlowFragment flow) {
        if (!flow.isAdded()) {
            return;
        }
        final FragmentManager fm = flow.getChildFragmentManager();
        final Fragment fragment = fm.findFragmentByTag("nickname");
        if (fragment != null && fragment.isAdded()) {
            return;
        }
        final NicknameEditFragment fg = new NicknameEditFragment();
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in_one_second, 0, R.anim.fade_in_one_second, 0);
        fragmentTransaction.replace(R.id.fg_container, fg, "nickname");
        fragmentTransaction.commitAllowingStateLoss();
    }

    static void showWelcomeFragment(final LoginFlowFragment flow) {
        if (!flow.isAdded()) {
            return;
        }
        final FragmentManager fm = flow.getChildFragmentManager();
        final Fragment frg = fm.findFragmentByTag("welcome");
        if (frg != null && frg.isAdded()) {
            return;
        }
        final WelcomeFragment fg = new WelcomeFragment();
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in_one_second, 0, R.anim.fade_in_one_second, 0);
        fragmentTransaction.replace(R.id.fg_container, fg, "welcome");
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    protected void prepareBinder(final View view, final CompositeBinder binder) {
        // The login step is shown as soon as the view is prepared, before any event can arrive; if
        // a login fragment is already attached under its tag, the existing one is kept.
        this.showLoginFragment();
        // The subscriber is a separate Bindable rather than this fragment, so its registration
        // follows the binder's bind and unbind calls. EventBus rejects an object with no
        // @Subscribe methods, and this anonymous class has five.
        binder.add(new Bindable() {
            // ThreadMode.MAIN runs each handler on the UI thread whichever thread posted the
            // event, so the fragment transactions start there.
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final SexSettingEvent event) {
                // LoginFlowFragment.this is required because plain this here refers to the
                // anonymous Bindable.
                showSexSettingFragment(LoginFlowFragment.this);
            }

            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }

            // EventBus tells these overloads apart by their parameter type, so each event class
            // reaches exactly one handler.
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final LoginEvent event) {
                showLoginFragment();
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final NicknameEvent event) {
                showNicknameFragment(LoginFlowFragment.this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final NewUserEvent event) {
                showWelcomeFragment(LoginFlowFragment.this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final FavoriteSingersEvent event) {
                showFavoriteSingersFragment(LoginFlowFragment.this);
            }
        });
    }

    /**
     * This fragment holds no presenters, so there is nothing to update.
     */
    @Override
    protected void updatePresenters() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_base_fragment;
    }

    static void showFavoriteSingersFragment(final LoginFlowFragment flow) {
        if (!flow.isAdded()) {
            return;
        }
        final FragmentManager manager = flow.getChildFragmentManager();
        final Fragment fragment = manager.findFragmentByTag("favoriteSingers");
        if (fragment != null && fragment.isAdded()) {
            return;
        }
        final SingersFragment singersFragment = new SingersFragment();
        final Bundle bundle = new Bundle();
        // Unlike the other steps, this one passes arguments: a Bundle with newUser set to true is
        // attached before the transaction.
        bundle.putBoolean("newUser", true);
        singersFragment.setArguments(bundle);
        final FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in_one_second, 0, R.anim.fade_in_one_second, 0);
        fragmentTransaction.replace(R.id.fg_container, singersFragment, "favoriteSingers");
        fragmentTransaction.commitAllowingStateLoss();
    }

    static void showSexSettingFragment(final LoginFlowFragment flow) {
        if (!flow.isAdded()) {
            return;
        }
        final FragmentManager fm = flow.getChildFragmentManager();
        final Fragment fragment = fm.findFragmentByTag("sex");
        if (fragment != null && fragment.isAdded()) {
            return;
        }
        final SexSettingFragment fg = new SexSettingFragment();
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in_one_second, 0, R.anim.fade_in_one_second, 0);
        fragmentTransaction.replace(R.id.fg_container, fg, "sex");
        fragmentTransaction.commitAllowingStateLoss();
    }
}
