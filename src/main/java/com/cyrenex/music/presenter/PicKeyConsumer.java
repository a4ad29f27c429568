/*
 * Stores neither the presenter nor the received string; accept has no effect.
 */
package com.cyrenex.music.presenter;

import io.reactivex.functions.Consumer;

class PicKeyConsumer implements Consumer<String> {

    PicKeyConsumer(final PicHolderPresenter presenter) {
    }

    @Override
    public void accept(final String s) throws Exception {
    }
}
