/*
 * Binds the main post on a detail screen. PostBinder renders the post. A listener on the detail
 * presenter's items shows the all-replies view only with at least two items, and tapping the post
 * fires inReplyToComment.
 */
package com.cyrenex.music.binder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.presenter.DetailPresenter;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;

public class DetailPostBinder extends CompositeBinder {
  @BindView(R.id.all_reply) View mReplies;

  public DetailPostBinder(PostPresenter presenter, View itemView, PostBinderConfig config,
      final DetailPresenter detailPresenter) {
    ButterKnife.bind(this, itemView);
    add(new PostBinder(presenter, itemView, config, 10000));

    // Registered directly on the detail presenter and not added to this composite as a child.
    detailPresenter.initializeAndAddPropertyChangeListener("items", new PropertyListener() {
      @Override public void propertyChanged() {
        // For example, with size 1 the view is GONE, and with size 3 it is VISIBLE.
        mReplies.setVisibility(detailPresenter.size() > 1 ? View.VISIBLE : View.GONE);
      }
    });

    add(new ClickBinder(itemView, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // No value travels with the event, so listeners read what they need from the presenter.
        detailPresenter.firePropertyChange("inReplyToComment");
      }
    }));
  }
}
