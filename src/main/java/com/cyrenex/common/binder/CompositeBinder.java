package com.cyrenex.common.binder;

import java.util.ArrayList;
import java.util.List;

/**
 * Child binders passed to add() are bound and unbound with it. add() and remove() only keep or
 * drop a child; binding a child added later is up to the caller.
 */
public class CompositeBinder implements LifecycleBinder {
    private final List<Bindable> mChildren = new ArrayList<>();

    public void add(Bindable binder) {
        mChildren.add(binder);
    }

    public void remove(Bindable binder) {
        mChildren.remove(binder);
    }

    @Override
    public void bind() {
        for (Bindable binder : new ArrayList<>(mChildren)) {
            binder.bind();
        }
    }

    @Override
    public void unbind() {
        for (Bindable binder : new ArrayList<>(mChildren)) {
            binder.unbind();
        }
    }
}
