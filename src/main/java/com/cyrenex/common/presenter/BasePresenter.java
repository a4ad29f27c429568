package com.cyrenex.common.presenter;

import com.cyrenex.common.toast.GetterNames;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Property-change support: listeners are kept per property name and called when that name is
 * fired. A name nobody listens to is ignored.
 */
public class BasePresenter {
    private static final Set<String> ACTION_RESULTS = new HashSet<>(Arrays.asList("success", "error", "deleteSuccess", "logout"));
    private final Map<String, List<PropertyListener>> mListeners = new HashMap<>();

    public void addPropertyChangeListener(String property, PropertyListener listener) {
        List<PropertyListener> listeners = mListeners.get(property);
        if (listeners == null) {
            listeners = new ArrayList<>();
            mListeners.put(property, listeners);
        }
        listeners.add(listener);
    }

    /**
     * Registers the listener and calls it once now, so it starts from the current state.
     */
    public void initializeAndAddPropertyChangeListener(String property, PropertyListener listener) {
        addPropertyChangeListener(property, listener);
        listener.propertyChanged();
    }

    public void removePropertyChangeListener(String property, PropertyListener listener) {
        List<PropertyListener> listeners = mListeners.get(property);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public void firePropertyChange(String property) {
        List<PropertyListener> listeners = mListeners.get(property);
        if (listeners == null) {
            return;
        }
        // A copy, so a listener may add or remove listeners while they are being called.
        for (PropertyListener listener : new ArrayList<>(listeners)) {
            listener.propertyChanged();
        }
    }

    /**
     * Fires every property named by a public getter of this presenter, except the results of
     * actions, which fire only when their action answers.
     */
    public void fireChangeAll() {
        for (String property : new ArrayList<>(GetterNames.getPropertyNames(getClass()))) {
            if (!ACTION_RESULTS.contains(property)) {
                firePropertyChange(property);
            }
        }
    }
}
