/*
 * Receives each buffered batch of clicks and calls the callback when the batch holds at least
 * threshold items; smaller batches are dropped.
 */
package com.cyrenex.music.util;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ThresholdConsumer implements Consumer {
    final int threshold;
    final ThresholdCallback callback;

    ThresholdConsumer(int threshold, ThresholdCallback callback) {
        this.threshold = threshold;
        this.callback = callback;
    }

    @Override
    public void accept(Object items) throws Exception {
        List list = (List) items;
        if (list.size() >= this.threshold) {
            callback.onReached();
        }
    }
}
