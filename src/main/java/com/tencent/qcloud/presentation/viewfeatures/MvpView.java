package com.tencent.qcloud.presentation.viewfeatures;

/**
 * Marker for the view side of a presenter.
 */
public interface MvpView {
}
