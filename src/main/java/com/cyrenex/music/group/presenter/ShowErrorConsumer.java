/*
 * Error handler that only shows the Throwable as a toast; the presenter it is built with is not
 * kept, and no presenter state changes.
 */
package com.cyrenex.music.group.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import io.reactivex.functions.Consumer;

class ShowErrorConsumer implements Consumer {
   ShowErrorConsumer(GroupDetailPresenter groupdetailpresenter) {
   }

   @Override
   public void accept(Object object) throws Exception {
      Throwable throwable;
      throwable = (Throwable) object;
      ToastUtils.show(Application.getInstance(), throwable);
   }
}
