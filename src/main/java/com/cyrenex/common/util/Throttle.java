package com.cyrenex.common.util;

/**
 * throttle is something likes a simple and efficient debounce. it does not collect call , but stop continuous call in given time gap
 */
public class Throttle {

    private long lastTimeMillis = 0L;
    private final long intervalMillis;

    public Throttle(long interval) {
        intervalMillis = interval;
    }

    /**
     * Returns true when called again within the interval since the previous call.
     */
    public boolean tryAcquire() {
        long currentTimeMillis = System.currentTimeMillis();
        // The first call always returns false because lastTimeMillis starts at 0. With interval
        // 500, a call 300 ms after the previous one returns true.
        boolean intercepted = currentTimeMillis - lastTimeMillis > intervalMillis;
        lastTimeMillis = currentTimeMillis;
        return !intercepted;
    }
}
