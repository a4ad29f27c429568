package com.cyrenex.music.binder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.RoamAnchorMessagesPresenter;

/**
 * The other anchor's group on the roam screen: the playing text names the anchor's song, the text
 * messages show once one has arrived, and the status shows while a new anchor is being looked for.
 */
public class RoamFirstMessagesBinder extends PresenterBinder<RoamAnchorMessagesPresenter> {

    public RoamFirstMessagesBinder(final RoamAnchorMessagesPresenter presenter, final TextView playingStatus,
                                   final LinearLayout textMessagesContainer, final TextView status) {
        super(presenter);
        initializeAndAdd("song", new PropertyListener() {
            @Override
            public void propertyChanged() {
                Song song = presenter.getSong() == null ? null : presenter.getSong().song;
                if (song == null) {
                    playingStatus.setVisibility(View.GONE);
                } else {
                    playingStatus.setText(song.name);
                    playingStatus.setVisibility(View.VISIBLE);
                }
            }
        });
        initializeAndAdd("newMessage", new PropertyListener() {
            @Override
            public void propertyChanged() {
                textMessagesContainer.setVisibility(presenter.getLastTextMessage() == null ? View.GONE : View.VISIBLE);
            }
        });
        RoamSwitchingListener switchingListener = new RoamSwitchingListener(presenter, status);
        initializeAndAdd("switching", switchingListener);
        // A new owner ends the switch.
        add("owner", switchingListener);
        add("song", switchingListener);
    }
}
