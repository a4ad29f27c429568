/*
 * Sorts a list by a key computed once per element through a Mapper. Each element is paired with
 * its key, the pairs are sorted with the given key comparator, and the elements are returned in a
 * new list, leaving the input as it was.
 */
package com.cyrenex.common.toast;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListSorter {

    static public <T,Key> List<T> sortBy(List<T> snapshot, final Mapper<T, Key> getter, final Comparator<Key> comparator) {
        ArrayList<Pair<T, Key>> keys = new ArrayList<>(snapshot.size());
        for (T t : snapshot) {
            keys.add(new Pair<>(t, getter.call(t)));
        }

        // Collections.sort is stable, so elements with equal keys keep their input order.
        Collections.sort(keys, new Comparator<Pair<T, Key>>() {
            @Override
            public int compare(Pair<T, Key> p1, Pair<T, Key> p2) {
                return comparator.compare(p1.second, p2.second);
            }
        });
        ArrayList<T> r = new ArrayList<>(snapshot.size());
        for (Pair<T, Key> pair : keys) {
            r.add(pair.first);
        }
        return r;
    }
}
