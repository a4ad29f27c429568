/*
 * Adapts a click stream to a plain OnClickListener: each emitted item, whatever it holds, calls
 * onClick with the stored view.
 */
package com.cyrenex.music.util;

import android.view.View;

import io.reactivex.functions.Consumer;

final class ClickForwarder implements Consumer<Object> {
    final View.OnClickListener listener;
    final View view;

    ClickForwarder(View.OnClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void accept(Object x) throws Exception {
        listener.onClick(view);
    }


}
