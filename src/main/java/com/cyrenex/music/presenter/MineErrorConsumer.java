/*
 * Keeps no presenter reference; every throwable it receives is dropped without logging or state
 * change.
 */
package com.cyrenex.music.presenter;

import io.reactivex.functions.Consumer;

class MineErrorConsumer implements Consumer<Throwable> {

    MineErrorConsumer(MinePresenter presenter) {

    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
    }
}
