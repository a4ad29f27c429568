/*
 * A one-way atomic flag: tryStart returns true for exactly one caller, the one that sets it.
 */
package com.cyrenex.music.audio;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceFlag {

    private AtomicBoolean started = new AtomicBoolean(false);

    public boolean tryStart() {
        return !this.started.getAndSet(true);
    }

    public boolean isStarted() {
        return this.started.get();
    }
}
