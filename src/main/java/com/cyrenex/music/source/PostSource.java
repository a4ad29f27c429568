package com.cyrenex.music.source;

import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.Observable;

/**
 * One paged list from the backend. fetch asks for count items after the scrollId cursor; a null
 * cursor asks for the first page.
 */
public interface PostSource<T> {
    Observable<ContainerModelWrap<T>> fetch(int count, String scrollId);
}
