/*
 * Binds the main post on an audio-music detail screen. AudioMusicPostBinder renders the post body.
 * A listener on the detail presenter's items shows the all-replies view only when there is more
 * than one item, and a tap on the post fires inReplyToComment.
 */
package com.cyrenex.music.binder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.presenter.DetailPresenter;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;

public class DetailAudioMusicPostBinder extends CompositeBinder {
  @BindView(R.id.all_reply) View mReplies;

  public DetailAudioMusicPostBinder(PostPresenter presenter, View itemView, PostBinderConfig config,
      final DetailPresenter detailPresenter) {
    ButterKnife.bind(this, itemView);
    add(new AudioMusicPostBinder(presenter, itemView, config, AudioFeedType.FriendsMusicAudio));

    // This listener goes straight onto the detail presenter and is not added to the composite as a
    // child.
    detailPresenter.initializeAndAddPropertyChangeListener("items", new PropertyListener() {
      @Override public void propertyChanged() {
        // Size 1 hides the view; a size of 2 or more shows it.
        mReplies.setVisibility(detailPresenter.size() > 1 ? View.VISIBLE : View.GONE);
      }
    });

    add(new ClickBinder(itemView, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only the property name is fired, so listeners must read current state from the
        // presenter.
        detailPresenter.firePropertyChange("inReplyToComment");
      }
    }));
  }
}
