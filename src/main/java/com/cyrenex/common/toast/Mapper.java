/*
 * Single-method function from T to R; ListSorter uses it to extract sort keys.
 */
package com.cyrenex.common.toast;

public interface Mapper<T,R> {
    R call(T t);
}
