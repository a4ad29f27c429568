/*
 * Result handler that, on a zero response code, writes a flag-chosen subscription status into the
 * presenter's detailModel and fires a subscribe property change.
 */
package com.cyrenex.music.group.presenter;

import com.cyrenex.music.model.BaseModelWrap;

import io.reactivex.functions.Consumer;

class SubscribeResultConsumer implements Consumer {

   final boolean subscribe;
   final GroupDetailPresenter presenter;

   SubscribeResultConsumer(GroupDetailPresenter groupdetailpresenter, boolean flag) {
      this.presenter = groupdetailpresenter;
      this.subscribe = flag;
   }

   @Override
   public void accept(Object object) throws Exception {
      // Only a successful response flips the stored subscription state.
      if (((BaseModelWrap) object).code == 0) {
         // True stores 0 and false stores 1, written before the change event so listeners read the
         // new value.
         this.presenter.detailModel.subscriptionStatus = this.subscribe ? 0 : 1;
         this.presenter.firePropertyChange("subscribe");
      }

   }
}
