/*
 * Holds the row view and both presenters for the long-press menu chain. It attaches the long-click
 * listener on bind and removes it on unbind. The listener and menu callbacks read these fields
 * directly.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.detail.presenter.DetailPresenter;
import com.cyrenex.music.presenter.PostPresenter;

class CommentLongPressBinding implements Bindable {
  final View view;
  final PostPresenter postPresenter;
  final DetailPresenter detailPresenter;

  /**
   * The binder argument is not stored.
   */
  CommentLongPressBinding(CommentBinder binder, View view, PostPresenter postPresenter,
      DetailPresenter detailPresenter) {
    this.view = view;
    this.postPresenter = postPresenter;
    this.detailPresenter = detailPresenter;
  }

  @Override public void bind() {
    view.setOnLongClickListener(new CommentLongClickListener(this));
  }

  @Override public void unbind() {
    // Clearing the listener means an unbound view no longer opens this comment's menu.
    view.setOnLongClickListener(null);
  }
}
