package com.cyrenex.common.presenter;

/**
 * Called when a presenter fires the property it was registered for.
 */
public interface PropertyListener {
    void propertyChanged();
}
