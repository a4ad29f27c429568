package com.cyrenex.common.binder;

/**
 * A Bindable that registers on the EventBus in bind() and unregisters in unbind().
 */
public interface EventBusBinder extends Bindable {
}
