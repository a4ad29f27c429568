/*
 * Takes the counts from a successful container response: newListenersCount is stored on
 * MinePresenter and unreadCount goes through MinePresenter.updateCount; a non-zero code changes
 * nothing.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.functions.Consumer;

class MineContainerConsumer implements Consumer<ContainerModelWrap> {
    final MinePresenter presenter;

    MineContainerConsumer(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final ContainerModelWrap values) throws Exception {

        if (0 == values.code) {

            presenter.newListenersCount = values.container.newListenersCount;

            MinePresenter.updateCount(presenter, values.container.unreadCount);
        }
    }
}
