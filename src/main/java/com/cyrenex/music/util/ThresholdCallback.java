/*
 * Callback fired when a click burst is long enough, as bindThreshold defines it.
 */
package com.cyrenex.music.util;

public interface ThresholdCallback {
    void onReached();
}
