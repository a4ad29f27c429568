package com.cyrenex.common.presenter;

/**
 * An item presenter that is given the data of the row at position.
 */
public interface DataUpdatable<T> {
    void updateData(int position, T data);
}
