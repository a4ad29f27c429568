/*
 * Reports the comment from the post owner's menu. It takes the reason id chosen in the report
 * dialog and sends it with the comment's item id to the detail presenter. A non-Integer argument
 * makes the cast throw.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.toast.Mapper;

class PostOwnerReasonCallback implements Mapper {
  final PostOwnerMenuListener postOwnerMenuListener;
  PostOwnerReasonCallback(PostOwnerMenuListener postOwnerMenuListener) {
    this.postOwnerMenuListener = postOwnerMenuListener;
  }

  @Override public Object call(Object argument) {
    Integer reasonId = (Integer) argument;
    postOwnerMenuListener.longClickListener.binding.detailPresenter.reportComment(
        postOwnerMenuListener.longClickListener.binding.postPresenter.getPost().getItemId(), reasonId);
    return null;
  }
}
