/*
 * Switches a song row between a playing animation, a pause icon, a share button and a loading
 * indicator according to the song's status. The row is refreshed each time the presenter's status
 * property fires. updateStatusView reads the status and shows one arrangement, and animRunnable,
 * posted to the image view, swaps in the playing animation and starts it. A click on the share
 * view passes the song's shared address to MusicErrorService.parseSongWithRetry.
 */
package com.cyrenex.music.binder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import app.util.CommonUtils;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.SongPresenter;
import com.cyrenex.music.service.MusicErrorService;

public class SongPlayingIconBinder extends CompositeBinder {

    private ImageView imageView;
    private View loadingView;
    private View shareView;
    private View pauseView;
    private SongPresenter presenter;

    /**
     * The animate_playing resource must be an animation drawable, since the drawable is cast
     * before start is called.
     */
    private Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            imageView.setImageResource(R.drawable.animate_playing);
            ((AnimationDrawable) imageView.getDrawable()).start();
        }
    };

    public SongPlayingIconBinder(SongPresenter presenter, ImageView imageView,
            View loadingView, View shareView, View pauseView) {
        this.presenter = presenter;
        this.imageView = imageView;
        this.shareView = shareView;
        this.pauseView = pauseView;
        this.loadingView = loadingView;
        add(new ClickBinder(shareView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Song song = presenter.getSong();
                if (song != null) {
                    MusicErrorService.getInstance()
                            .parseSongWithRetry(song.sharedUrl, 0);
                }
            }
        }));


        presenter.addPropertyChangeListener("status", new PropertyListener() {
            @Override
            public void propertyChanged() {
                updateStatusView(SongPlayingIconBinder.this);
            }
        });
    }

    static void updateStatusView(SongPlayingIconBinder binder) {
        Song song = binder.presenter.getSong();
        // Without a song nothing changes, so the views keep their last state.
        if (song == null) {
            return;
        }
        // Status -1 shows only the share view.
        if (song.status == -1) {
            binder.imageView.setVisibility(View.GONE);
            binder.pauseView.setVisibility(View.GONE);
            binder.shareView.setVisibility(View.VISIBLE);
            // loadingView may be null, so it is checked before use.
            if (binder.loadingView != null) {
                binder.loadingView.setVisibility(View.GONE);
            }
        } else if (song.status == 3) {
            // Status 3 hands all four views to CommonUtils.showSecondView.
            CommonUtils.showSecondView(binder.imageView, binder.pauseView, binder.shareView,binder.loadingView);
        } else if (song.status == 1) {
            // Status 1 posts the animation to the view's queue rather than starting it here, then
            // shows the image arrangement.
            binder.imageView.post(binder.animRunnable);
            CommonUtils.showFirstView(binder.imageView, binder.pauseView, binder.shareView,binder.loadingView);
        } else if (song.status == 2) {
            // Removing any queued animation keeps a late animRunnable from replacing the pause
            // icon.
            binder.imageView.removeCallbacks(binder.animRunnable);
            binder.imageView.setImageResource(R.drawable.ic_pause);
            CommonUtils.showFirstView(binder.imageView, binder.pauseView, binder.shareView,binder.loadingView);
        } else {
            // Any other status hides the three views and shows the loading view when one exists.
            binder.imageView.setVisibility(View.GONE);
            binder.pauseView.setVisibility(View.GONE);
            binder.shareView.setVisibility(View.GONE);
            if (binder.loadingView != null) {
                binder.loadingView.setVisibility(View.VISIBLE);
            }
        }
    }
}
