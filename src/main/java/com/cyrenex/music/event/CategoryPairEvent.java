/*
 * Wraps one final androidx Pair of two Integers, kept by reference as passed.
 */
package com.cyrenex.music.event;

import androidx.core.util.Pair;

public class CategoryPairEvent {
    public final Pair<Integer, Integer> categoryPair;

    public CategoryPairEvent(Pair<Integer, Integer> objects) {
        this.categoryPair = objects;
    }
}
