package com.cyrenex.music.util;

import java.util.Locale;

/**
 * Recording durations for the record progress labels.
 */
public class TimeFormatter {

    /**
     * Elapsed milliseconds as zero-padded minutes and seconds, e.g. 65000 gives "01:05".
     */
    public static String format(long durationMillis) {
        long seconds = durationMillis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
