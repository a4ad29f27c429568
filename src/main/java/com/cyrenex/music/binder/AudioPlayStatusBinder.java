/*
 * Maps an AudioPresenter's play status onto the background of one ImageView and re-evaluates it on
 * each "playStatus" change. Ordinals 0 and 1 start frame animations, 2 shows a static voice icon,
 * and any other ordinal leaves the background as it was.
 */
package com.cyrenex.music.binder;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.record.presenter.AudioPresenter;

public class AudioPlayStatusBinder extends PresenterBinder<AudioPresenter> {
    private ImageView icon;

    public AudioPlayStatusBinder(ImageView icon, final AudioPresenter presenter) {
        super(presenter);
        this.icon = icon;
        add("playStatus", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The switch is on the enum's ordinal, so reordering the status constants changes
                // which visual each one maps to.
                switch (presenter.getPlayStatus().ordinal()) {
                    case 0:
                        showVoiceAnimation();
                        break;
                    case 1:
                        showLoadingAnimation();
                        break;
                    case 2: {
                        showVoiceIcon();
                        break;
                    }
                }
            }
        });
    }

    private void showLoadingAnimation() {
        icon.setBackgroundResource(R.drawable.animate_audio_loading);
        // The drawable is held by the background, not the image, and the cast requires the
        // resource to be an AnimationDrawable.
        AnimationDrawable anim = (AnimationDrawable) icon.getBackground();
        anim.start();
    }

    private void showVoiceAnimation() {
        icon.setBackgroundResource(R.drawable.voice);
        AnimationDrawable anim = (AnimationDrawable) icon.getBackground();
        anim.start();
    }

    private void showVoiceIcon() {
        // Replacing the background drops any running animation drawable.
        icon.setBackgroundResource(R.drawable.ic_audio_voice);
    }
}
