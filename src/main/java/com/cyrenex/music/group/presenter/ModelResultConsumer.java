/*
 * Result handler for a GroupDetailPresenter call that receives a ModelWrap. It clears the
 * presenter's subscribing flag and toasts the response message when the code is not zero.
 */
package com.cyrenex.music.group.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.ModelWrap;

import io.reactivex.functions.Consumer;

class ModelResultConsumer implements Consumer {

   final GroupDetailPresenter presenter;

   ModelResultConsumer(GroupDetailPresenter groupdetailpresenter) {
      this.presenter = groupdetailpresenter;
   }

   @Override
   public void accept(Object object) throws Exception {
      ModelWrap modelwrap;
      modelwrap = (ModelWrap) object;
      // The flag is cleared before the check, so failure codes reset it as well.
      this.presenter.subscribing = false;
      if (modelwrap.code != 0) {
         ToastUtils.show(Application.getInstance(), modelwrap.message);
      }
   }
}
