/*
 * Error consumer for post loading: it stops the loading state, toasts the throwable and logs it.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import io.reactivex.functions.Consumer;

class PostsErrorConsumer implements Consumer<Throwable> {
  final PostsPresenter presenter;

  PostsErrorConsumer(PostsPresenter paramPostsPresenter) {
    this.presenter = paramPostsPresenter;
  }
  
  @Override
  public void accept(Throwable paramThrowable) throws Exception {
    presenter.setLoading(false);
    ToastUtils.show(Application.getInstance(), paramThrowable);
    // The error text is set only when the presenter has no posts yet, so a filled list keeps its
    // content and the failure shows only as a toast.
    if (presenter.isEmpty()) {
      presenter.setError(paramThrowable.getMessage());
    }
    Logger.error("PostsPresenter", "", paramThrowable);
  }
}
