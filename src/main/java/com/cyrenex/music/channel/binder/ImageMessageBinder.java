/*
 * Binds one picture message row. Time, send status, date info and the avatar come from shared
 * child binders, while this binder loads the message picture and handles taps. A tap on the avatar
 * opens the profile of the user held by the list presenter. A tap on the picture opens a
 * full-screen viewer over the channel's picture list, starting at this picture.
 */
package com.cyrenex.music.channel.binder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AvatarBinder;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.channel.presenter.ChannelMessagePresenter;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;
import com.cyrenex.music.profile.ProfileActivity;
import com.cyrenex.music.widget.PicturesEnlargeView;

import app.util.CommonUtils;

import java.util.List;

public class ImageMessageBinder extends CompositeBinder {
    @BindView(R.id.date)
    TextView mDate;

    @BindView(R.id.image)
    SimpleDraweeView mImage;

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.sendStatus)
    FrameLayout mSendStatus;

    public ImageMessageBinder(final ChannelMessagesPresenter messagesPresenter,
            final ChannelMessagePresenter messagePresenter, View itemView) {
        ButterKnife.bind(this, itemView);
        add(new ChannelMessageTimeBinder(messagePresenter, mTime));
        add(new ChannelMessageStatusBinder(messagesPresenter, messagePresenter, mSendStatus));
        add(new MessageLongClickBinder(messagesPresenter, messagePresenter, mImage));
        add(new ChannelMessageInfoBinder(messagesPresenter, messagePresenter, mDate));
        // The avatar shows messagesPresenter.userPresenter, which is the same user for every row
        // that shares this list presenter.
        add(new AvatarBinder(messagesPresenter.userPresenter, mAvatar, false, true));
        add(new ClickBinder(mAvatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.start(v.getContext(), messagesPresenter.userPresenter.getUser());
            }
        }));
        // Registered straight on the message presenter rather than added as a child. It runs
        // whenever that presenter reports a "picture" change and loads the picture into mImage
        // with loadPictureFit and 0.6f.
        messagePresenter.addPropertyChangeListener("picture", new PropertyListener() {
            @Override
            public void propertyChanged() {
                CommonUtils.loadPictureFit(mImage, messagePresenter.getPicture(), 0.6f);
            }
        });
        add(new ClickBinder(mImage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer is attached to the window's decor view, which requires the image's
                // context to be an Activity; any other context fails this cast.
                ViewGroup rootView = ((ViewGroup) ((Activity) mImage.getContext()).getWindow()
                        .getDecorView());
                // The pair's first element is cast to List and its second is unboxed as the index
                // at which the viewer opens.
                Pair pair = messagesPresenter.getPictureListAndIndex(messagePresenter.getPicture());
                new PicturesEnlargeView(rootView.getContext(), rootView, (List) pair.first,
                        ((Integer) pair.second).intValue(), false, null).enlarge(mImage);
            }
        }));
    }
}
