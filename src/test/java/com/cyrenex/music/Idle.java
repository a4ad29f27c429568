package com.cyrenex.music;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper, with its clock, until a condition holds, while network answers arrive on
 * other threads.
 */
public final class Idle {
    private Idle() {
    }

    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in 20 s");
    }
}
