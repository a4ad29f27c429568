/*
 * A composite binder with no views or children of its own.
 */
package com.cyrenex.music.post.binder;

import com.cyrenex.common.binder.CompositeBinder;

public class DiscoverFeedHeaderBinder extends CompositeBinder {
}
