/*
 * Holds pairs of property name and listener for one presenter. bind() registers every pair and
 * unbind() removes them, so one binder can follow a screen through repeated bind and unbind. A
 * pair added after bind() is not registered until the next bind().
 */
package com.cyrenex.common.binder;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.PropertyListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Property listeners of one presenter that are registered on bind() and removed on unbind().
 */
public class PresenterBinder<P extends BasePresenter> implements Bindable {
    public P presenter;
    private final List<String> mProperties = new ArrayList<>();
    private final List<PropertyListener> mListeners = new ArrayList<>();

    public PresenterBinder(P presenter) {
        this.presenter = presenter;
    }

    /**
     * The two lists stay parallel, so index i of mProperties pairs with index i of mListeners. A
     * duplicate pair is kept twice and registered twice.
     */
    public void add(String property, PropertyListener listener) {
        mProperties.add(property);
        mListeners.add(listener);
    }

    /**
     * Like add(), and calls the listener once now.
     */
    public void initializeAndAdd(String property, PropertyListener listener) {
        add(property, listener);
        listener.propertyChanged();
    }

    @Override
    public void bind() {
        for (int i = 0; i < mProperties.size(); i++) {
            presenter.addPropertyChangeListener(mProperties.get(i), mListeners.get(i));
        }
    }

    @Override
    public void unbind() {
        for (int i = 0; i < mProperties.size(); i++) {
            presenter.removePropertyChangeListener(mProperties.get(i), mListeners.get(i));
        }
    }
}
