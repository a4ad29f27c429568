package com.cyrenex.common.binder;

/**
 * A Bindable bound and unbound with the screen's lifecycle.
 */
public interface LifecycleBinder extends Bindable {
}
