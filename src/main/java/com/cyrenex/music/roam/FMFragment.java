/*
 * Hosts a child container, R.id.fg_container, that switches between the anchor list
 * (RecommendAnchorsFMFragment, tag "recommend") and a single anchor (RecommendAnchorFragment, tag
 * "anchor"); app-wide presenter singletons feed both. prepareBinder wires three lifecycle binders:
 * a StateNotifier observer, an EventBus subscriber for anchor events, and a listener on the
 * anchor's song list that starts or adjusts playback and then shows the anchor view. It then shows
 * the list. Every switch empties the child back stack first. Presenter updates are posted to the
 * view so they run after the current handler returns.
 */
package com.cyrenex.music.roam;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.common.fragment.BindingFragment;
import app.util.CommonUtils;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.event.AnchorPlayEvent;
import com.cyrenex.music.event.AnchorsRefreshEvent;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.presenter.AnchorsPresenter;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.service.MusicServiceManager;

import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FMFragment extends BindingFragment implements Observer {
    @Inject MusicServiceManager player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Dagger.INSTANCE.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_fm;
    }

    @Override
    protected void updatePresenters() {
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        binder.add(new LifecycleBinder() {
            @Override
            public void bind() {
                // While bound, each StateNotifier notification reaches update below.
                StateNotifier.getInstance().addObserver(FMFragment.this);
            }

            @Override
            public void unbind() {
                StateNotifier.getInstance().deleteObserver(FMFragment.this);
            }
        });
        // The anonymous binder is itself the EventBus subscriber, so its @Subscribe methods
        // receive events only between bind and unbind.
        binder.add(new LifecycleBinder() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final AnchorPlayEvent event) {
                final Anchor anchor = event.anchor;
                // An event without an anchor is dropped completely, including the presenter update
                // below.
                if (anchor == null) return;
                if (isAdded()) {
                    FragmentManager fm = getChildFragmentManager();
                    Fragment fragment = fm.findFragmentByTag("anchor");
                    // An anchor fragment already on screen is reused, so repeated events only
                    // change the presenter.
                    if (fragment == null || !fragment.isAdded()) {
                        clearBackStack(fm);
                        fragment = new RecommendAnchorFragment();
                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.setCustomAnimations(R.anim.fade_in_one_second, 0, R.anim.fade_in_one_second, 0);
                        transaction.replace(R.id.fg_container, fragment, "anchor");
                        // The state-loss variant lets the switch happen even after the host's
                        // state has been saved.
                        transaction.commitAllowingStateLoss();
                    }
                }
                // Posted so the presenter is set and refreshed on a later main-thread turn, not
                // inside the event callback.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        RecommendAnchorPresenter.getInstance().setAnchor(anchor);
                        RecommendAnchorPresenter.getInstance().refresh();
                    }
                });
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(final AnchorsRefreshEvent event) {
                // Returns to the list, which also clears the anchor presenter, before the list
                // reloads.
                showRecommendFragment();
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        AnchorsPresenter.getInstance().load();
                    }
                });
            }

            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }
        });
        final RecommendAnchorPresenter presenter = RecommendAnchorPresenter.getInstance();
        final PropertyListener songsListener = new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Only a non-empty song list triggers anything; a cleared list is ignored.
                if (!CommonUtils.isEmpty(RecommendAnchorPresenter.getInstance().songsPresenter.getItems())) {
                    RecommendAnchorPresenter presenter = RecommendAnchorPresenter.getInstance();
                    // In states two and three, playback restarts from index 0 unless this anchor
                    // is already playing. In that case the state is set to two and the new list
                    // replaces the playlist at the song index already held, so the current track
                    // continues.
                    if (StateNotifier.getInstance().isStateTwo() || StateNotifier.getInstance().isStateThree())
                    {
                        if (!player.isPlaying() || !AnchorHolder.getInstance().isAnchor(presenter.getAnchorUser())) {
                            player.playSongsForUser(presenter.getAnchorUser(), presenter.songsPresenter.getSongsForPlay(), 0, true);
                        } else {
                            StateNotifier.getInstance().setStateTwo();
                            player.setPlayListWithIndex(presenter.songsPresenter.getSongsForPlay(), presenter.songsPresenter.songPresenter.getIndex());
                        }
                    } else {
                        // In any other state, the anchor's list always starts from index 0.
                        player.playSongsForUser(presenter.getAnchorUser(), presenter.songsPresenter.getSongsForPlay(), 0, true);
                    }

                    if (isAdded()) {
                        FragmentManager fm = getChildFragmentManager();
                        Fragment fragment = fm.findFragmentByTag("anchor");
                        if (fragment == null || !fragment.isAdded()) {
                            clearBackStack(fm);
                            fragment = new RecommendAnchorFragment();
                            FragmentTransaction transaction = fm.beginTransaction();
                            transaction.setCustomAnimations(R.anim.fade_in_one_second, 0, R.anim.fade_in_one_second, 0);
                            transaction.replace(R.id.fg_container, fragment, "anchor");
                            transaction.commitAllowingStateLoss();
                        }
                    }
                    // Posted so views bound to both presenters redraw after the fragment switch is
                    // queued.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            presenter.fireChangeAll();
                            presenter.songsPresenter.songPresenter.fireChangeAll();
                        }
                    });
                }
            }
        };
        binder.add(new LifecycleBinder() {
            @Override
            public void bind() {
                // Reacts only to the "items" property of the anchor's song list.
                presenter.songsPresenter.addPropertyChangeListener("items", songsListener);
            }

            @Override
            public void unbind() {
                presenter.songsPresenter.removePropertyChangeListener("items", songsListener);
            }
        });
        // The list is the initial content.
        showRecommendFragment();
    }

    private void showRecommendFragment() {
        if (!isAdded()) return;
        // The anchor presenter is cleared even when the list is already on screen and no switch
        // happens.
        RecommendAnchorPresenter.getInstance().clear();
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag("recommend");
        if (fragment != null && fragment.isAdded()) return;
        clearBackStack(fm);
        fragment = new RecommendAnchorsFMFragment();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fg_container, fragment, "recommend");
        transaction.commitAllowingStateLoss();
    }

    private static void clearBackStack(FragmentManager fm) {
        // popBackStackImmediate pops synchronously, so the loop ends when the count reaches 0. The
        // replace that follows then starts from an empty stack.
        while (0 < fm.getBackStackEntryCount()) {
            fm.popBackStackImmediate();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any notification in a state other than three clears both presenters and returns to the
        // list. In state three the current view stays.
        if (!StateNotifier.getInstance().isStateThree()) {
            RecommendAnchorPresenter.getInstance().clear();
            AnchorsPresenter rp = AnchorsPresenter.getInstance();
            rp.clear();
            showRecommendFragment();
        }
    }
}
