/*
 * Declares a CompositeBinder subclass with no members of its own.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.CompositeBinder;

public class FeedsEnterBinder extends CompositeBinder {
}
