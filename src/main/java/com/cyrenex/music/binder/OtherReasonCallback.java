/*
 * Takes the chosen report reason id from the report dialog. It passes that id, with this comment's
 * item id, to the detail presenter's reportComment. The argument must be an Integer, or the cast
 * throws.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.toast.Mapper;

class OtherReasonCallback implements Mapper {
  final OtherCommentMenuListener otherCommentMenuListener;

  OtherReasonCallback(OtherCommentMenuListener otherCommentMenuListener) {
    this.otherCommentMenuListener = otherCommentMenuListener;
  }

  @Override public Object call(Object argument) {
    Integer reasonId = (Integer) argument;
    otherCommentMenuListener.longClickListener.binding.detailPresenter.reportComment(
        otherCommentMenuListener.longClickListener.binding.postPresenter.getPost()
            .getItemId(), reasonId);
    return null;
  }
}
