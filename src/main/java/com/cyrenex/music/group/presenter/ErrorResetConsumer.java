/*
 * Error handler for a GroupDetailPresenter call. It clears the presenter's subscribing flag, then
 * shows the error as a toast through the application-wide context.
 */
package com.cyrenex.music.group.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import io.reactivex.functions.Consumer;

class ErrorResetConsumer implements Consumer {
   final GroupDetailPresenter presenter;

   ErrorResetConsumer(GroupDetailPresenter groupdetailpresenter) {
      this.presenter = groupdetailpresenter;
   }

   @Override
   public void accept(Object object) throws Exception {
      Throwable throwable;
      // Anything other than a Throwable fails this cast.
      throwable = (Throwable) object;
      this.presenter.subscribing = false;
      ToastUtils.show(Application.getInstance(), throwable);
   }
}
