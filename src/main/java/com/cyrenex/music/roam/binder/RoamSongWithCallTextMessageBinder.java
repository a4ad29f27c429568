/*
 * Binds a text message row in a song-with-call conversation. An AvatarBinder shows the sender
 * through the presenter's userPresenter. A "text" listener sets the text and picks its colour from
 * the message category: yellow for BOTH_LIKED, white_40 otherwise.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.cyrenex.music.roam.presenter.RoamSongWithCallMessagePresenter;

public class RoamSongWithCallTextMessageBinder extends CompositeBinder {
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;

    public RoamSongWithCallTextMessageBinder(final RoamSongWithCallMessagePresenter presenter, final View view) {
        ButterKnife.bind(this, view);

        add(new AvatarBinder(presenter.userPresenter, avatar, false, false));

        presenter.addPropertyChangeListener("text", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The colour is chosen before the text is set on every change, so getMessage()
                // must be non-null whenever "text" fires.
                if (presenter.getMessage().category == RoamSongAudioCallMessage.BOTH_LIKED) {
                    text.setTextColor(view.getResources().getColor(R.color.yellow));
                } else {
                    text.setTextColor(view.getResources().getColor(R.color.white_40));
                }
                text.setText(presenter.getText());
            }
        });
    }
}
