/*
 * Shows a loading indicator for a song message while its status is 0, and hides the container
 * otherwise. For a song shared by the current user (null songOwner), it shows the animated
 * songView and starts it. For someone else's song, it shows the statusView instead.
 */
package com.cyrenex.music.roam.binder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.roam.presenter.RoomMessagePresenter;

/** @noinspection UnusedDeclaration*/
public class RoomSongStatusBinder extends CompositeBinder {
    public RoomSongStatusBinder(final RoomMessagePresenter presenter, final ImageView songView, final LinearLayout container,
                                final TextView statusView, final TextView name) {
        presenter.initializeAndAddPropertyChangeListener("message", new PropertyListener() {
            @Override
            public void propertyChanged() {
                RoamMessage message = presenter.getMessage();
                if (message == null || message.song == null) {
                    container.setVisibility(View.GONE);
                    return;
                }

                name.setText(message.song.name);

                // Status 0 is the only case that keeps the container visible; every other status,
                // including 1 and 2, reaches the GONE at the end.
                boolean loading = message.song != null && message.song.status == 0;
                if (loading) {
                    container.setVisibility(View.VISIBLE);
                    boolean isSelfShared = message.songOwner == null;
                    if (isSelfShared) {
                        statusView.setVisibility(View.GONE);
                        songView.setVisibility(View.VISIBLE);

                        // The cast requires songView's drawable to be an AnimationDrawable.
                        AnimationDrawable drawable = (AnimationDrawable) songView.getDrawable();
                        drawable.start();
                    } else {
                        songView.setVisibility(View.GONE);
                        statusView.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                container.setVisibility(View.GONE);
            }
        });
    }
}
