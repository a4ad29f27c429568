/*
 * No-op String consumer tied to a picture-holder presenter; both the presenter argument and every
 * emitted value are discarded.
 */
package com.cyrenex.music.presenter;

import io.reactivex.functions.Consumer;

// Ignores the emitted value.
class PicHolderEmptyConsumer implements Consumer<String> {
  PicHolderEmptyConsumer(PicHolderPresenter paramPicHolderPresenter) {}
  
  @Override
  public void accept(String paramString) throws Exception {}
}
