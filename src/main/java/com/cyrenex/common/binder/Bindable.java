package com.cyrenex.common.binder;

/**
 * Something that attaches to its views or sources in bind() and detaches in unbind().
 */
public interface Bindable {
    void bind();

    void unbind();
}
