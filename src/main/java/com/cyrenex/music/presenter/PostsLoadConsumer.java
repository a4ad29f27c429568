/*
 * Handles a posts response. A nonzero code becomes an error code and message on the presenter.
 * Code 0 toasts either the empty text or a text about new items built from newCount, then hands a
 * copy of the container to the presenter.
 */
package com.cyrenex.music.presenter;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.functions.Consumer;

class PostsLoadConsumer implements Consumer<ContainerModelWrap> {
  final PostsPresenter presenter;

  PostsLoadConsumer(PostsPresenter paramPostsPresenter) {
    this.presenter = paramPostsPresenter;
  }
  
  @Override
  public void accept(ContainerModelWrap paramContainerResponse) throws Exception {
    presenter.setLoading(false);
    int i = paramContainerResponse.code;
    if (i != 0) {
      presenter.setErrorCode(i);
      presenter.setError(paramContainerResponse.message);
    } else {
      i = paramContainerResponse.container.newCount;
      // For example, newCount 0 shows the empty text if there is one, while newCount 5 asks
      // getNewSignalText(5) and shows it only if it is non-empty.
      if (i == 0) {
        if (presenter.getEmptyText() != null) {
          ToastUtils.show(Application.getInstance(), presenter.getEmptyText());
        }
      } else {
        String text = presenter.getNewSignalText(i);
        if (!TextUtils.isEmpty(text)) {
          ToastUtils.show(Application.getInstance(), text);
        }
      }
      // set runs for every successful response, including one with newCount 0.
      presenter.set(CommonUtils.copyResult(paramContainerResponse.container));
    }
  }
}
