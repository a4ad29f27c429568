/*
 * Shows an anchor's play status on three views: a play icon, a glow view and a wave view. Each
 * "playStatus" change picks a case by the status ordinal and sets the icon image where that case
 * needs it. It then passes the views, always in icon, glow, wave order, to
 * CommonUtils.showFirstView, showSecondView or showLastView.
 */
package com.cyrenex.music.binder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import app.util.CommonUtils;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.model.PlayStatus;
import com.cyrenex.music.presenter.AnchorPresenter;

public class PlayStatusBinder extends CompositeBinder {

    private ImageView playIcon;
    private View waveView;
    private View glowView;

    public PlayStatusBinder(ImageView playIcon, View waveView, View glowView, final AnchorPresenter presenter) {
        this.playIcon = playIcon;
        this.waveView = waveView;
        this.glowView = glowView;

        presenter.addPropertyChangeListener("playStatus", new PropertyListener() {
            @Override
            public void propertyChanged() {
                PlayStatus status = presenter.getPlayStatus();
                // A null status is treated as PlayStatus.Default, so status.ordinal() cannot be
                // called on null. An ordinal above 4 matches no case and leaves the views as they
                // were.
                if (status == null) {
                    status = PlayStatus.Default;
                }

                // Statuses are matched by their declaration order.
                switch (status.ordinal()) {
                    // The cast needs animate_playing to be an AnimationDrawable. The animation
                    // starts before the views are switched.
                    case 0: {
                        PlayStatusBinder.this.playIcon.setImageResource(R.drawable.animate_playing);
                        AnimationDrawable animationDrawable = (AnimationDrawable) PlayStatusBinder.this.playIcon.getDrawable();
                        animationDrawable.start();
                        CommonUtils.showFirstView(PlayStatusBinder.this.playIcon, PlayStatusBinder.this.glowView, PlayStatusBinder.this.waveView, null);
                        break;
                    }
                    // Unlike cases 0, 2 and 3, this case leaves the icon image unchanged.
                    case 1: {
                        CommonUtils.showSecondView(PlayStatusBinder.this.playIcon, PlayStatusBinder.this.glowView, PlayStatusBinder.this.waveView, null);
                        break;
                    }
                    case 2: {
                        // Cases 2 and 3 call showFirstView just like case 0. They differ only in
                        // the still image they set on the icon.
                        PlayStatusBinder.this.playIcon.setImageResource(R.drawable.ic_playing_state_01);
                        CommonUtils.showFirstView(PlayStatusBinder.this.playIcon, PlayStatusBinder.this.glowView, PlayStatusBinder.this.waveView, null);
                        break;
                    }
                    case 3: {
                        PlayStatusBinder.this.playIcon.setImageResource(R.drawable.ic_pause);
                        CommonUtils.showFirstView(PlayStatusBinder.this.playIcon, PlayStatusBinder.this.glowView, PlayStatusBinder.this.waveView, null);
                        break;
                    }
                    case 4: {
                        // Shows only the error view.
                        CommonUtils.showLastView(PlayStatusBinder.this.playIcon, PlayStatusBinder.this.glowView, PlayStatusBinder.this.waveView);
                        break;
                    }
                }
            }
        });
    }
}
