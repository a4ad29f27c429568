package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.RoamAnchorMessagesPresenter;

/**
 * The user's own group on the roam screen: the playing icon shows while a song is set, the text
 * messages show once one has been sent, and the status shows while the group is switching.
 */
public class RoamMineMessagesBinder extends PresenterBinder<RoamAnchorMessagesPresenter> {

    public RoamMineMessagesBinder(final RoamAnchorMessagesPresenter presenter, final ImageView playingStatus,
                                  final LinearLayout textMessagesContainer, final TextView status) {
        super(presenter);
        initializeAndAdd("song", new PropertyListener() {
            @Override
            public void propertyChanged() {
                boolean hasSong = presenter.getSong() != null && presenter.getSong().song != null;
                playingStatus.setVisibility(hasSong ? View.VISIBLE : View.GONE);
            }
        });
        initializeAndAdd("newMessage", new PropertyListener() {
            @Override
            public void propertyChanged() {
                textMessagesContainer.setVisibility(presenter.getLastTextMessage() == null ? View.GONE : View.VISIBLE);
            }
        });
        initializeAndAdd("switching", new RoamSwitchingListener(presenter, status));
    }
}
