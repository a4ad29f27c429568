/*
 * Extends the anchor playing card for the recommendation screen with a star toggle, song
 * switching, a next-song button and a one-time guide panel. The guide panel's shown flag is kept
 * in default shared preferences, and the presenter's error property can stop playback.
 */
package com.cyrenex.music.binder;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.Application;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.R;

public class RecommendAnchorBinder extends AnchorPlayingBinder {

    @BindView(R.id.collect)
    ImageView mCollected;

    @BindView(R.id.next)
    ImageView mSongNext;

    @BindView(R.id.guide_controller_pan)
    View guideControllerPan;

    /**
     * Mirrors the "RoamController" preference; it is false only when the stored flag has not yet
     * been written.
     */
    private boolean guideShown;

    public RecommendAnchorBinder(final RecommendAnchorPresenter presenter,
            View root, final MusicServiceManager serviceManager,
            UserService userService) {
        super(presenter, root, serviceManager, userService, true);

        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(Application.getInstance());
        guideShown = preferences.getBoolean("RoamController", false);
        // The panel is visible only while the stored flag is false. With no stored value the
        // default false shows it, and every later binder finds true and hides it.
        guideControllerPan.setVisibility(guideShown ? View.GONE : View.VISIBLE);
        if (!guideShown) {
            guideShown = true;
            // commit writes synchronously, so a binder built right after this one already reads
            // true.
            preferences.edit().putBoolean("RoamController", true).commit();
        }

        presenter.addPropertyChangeListener("error", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Reacts only to error code -5 while the service is playing: playback is released,
                // and a toast tells the user they are blocked from this person's music.
                if (presenter.getErrorCode() == -5 && serviceManager.isPlaying()) {
                    serviceManager.releaseService();
                    ToastUtils.show(Application.getInstance(), "你被TA关进了小黑屋, 不能收听他的音乐");
                }
            }
        });

        add(new RecommendStarBinder(presenter, mCollected));
        add(new AudioSongSwitchBinder(presenter, serviceManager));
        add(new ClickBinder(mSongNext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceManager.playNext();
            }
        }));
    }

}
