/*
 * Binds the header row of a song feed. The owner's avatar and name come through child binders tied
 * to the row's user presenter. A broadcasting-count label follows the feeds presenter's "items"
 * property: it is shown with the formatted count when at least one song is broadcasting and hidden
 * otherwise. mBgBroadcast is bound here but never changed.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.SongFeedPresenter;
import com.cyrenex.music.presenter.SongFeedsPresenter;

public class SongFeedHeaderBinder extends CompositeBinder {
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.broadcast_bg)
    View mBgBroadcast;
    @BindView(R.id.broadcast_count)
    TextView mBroadCastCount;

    public SongFeedHeaderBinder(View itemView, final SongFeedsPresenter feedsPresenter,
                                SongFeedPresenter feedPresenter) {
        ButterKnife.bind(this, itemView);
        // The listener is attached to the list presenter rather than the row presenter, so the
        // count follows changes across the whole feed.
        feedsPresenter.initializeAndAddPropertyChangeListener("items",
                new PropertyListener() {
                    @Override
                    public void propertyChanged() {
                        final int broadcastSongsCount = feedsPresenter.getBroadcastSongsCount();
                        // A count of 2 sets the broadcasting_count string formatted with 2. A
                        // count of zero or less hides the label.
                        if (broadcastSongsCount > 0) {
                            final TextView view = mBroadCastCount;
                            view.setText(view.getResources()
                                    .getString(R.string.broadcasting_count, broadcastSongsCount));
                            mBroadCastCount.setVisibility(View.VISIBLE);
                        } else {
                            mBroadCastCount.setVisibility(View.GONE);
                        }
                    }
                });
        add(new AvatarBinder(feedPresenter.userPresenter, mAvatar, false, false));
        add(new UserNameBinder(feedPresenter.userPresenter, mName));
    }
}
