package com.cyrenex.common.presenter;

/**
 * A list presenter of feed items.
 */
public abstract class FeedPresenter<T> extends ListPresenter<T> {
}
