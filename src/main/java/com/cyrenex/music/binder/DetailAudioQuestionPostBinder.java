/*
 * Extends AudioQuestionPostBinder for the detail screen. It adds an all-replies view that follows
 * the detail item count, and a tap that fires inReplyToComment on the detail presenter.
 */
package com.cyrenex.music.binder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.detail.presenter.DetailPresenter;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;

public class DetailAudioQuestionPostBinder extends AudioQuestionPostBinder {
  @BindView(R.id.all_reply) View mReplies;

  public DetailAudioQuestionPostBinder(final DetailPresenter detailPresenter,
      PostPresenter presenter,
      View view, PostBinderConfig config) {
    super(presenter, view, config, true, 0, 10000);

    // ButterKnife resolves the binding for this runtime class; its constructor runs the parent's
    // lookups before it sets mReplies.
    ButterKnife.bind(this, view);

    detailPresenter.initializeAndAddPropertyChangeListener("items", new PropertyListener() {
      @Override public void propertyChanged() {
        // One item hides the view; two or more show it.
        mReplies.setVisibility(detailPresenter.size() > 1 ? View.VISIBLE : View.GONE);
      }
    });

    add(new ClickBinder(view, new View.OnClickListener() {
      @Override public void onClick(View v) {
        detailPresenter.firePropertyChange("inReplyToComment");
      }
    }));
  }
}
