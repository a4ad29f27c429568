/*
 * Adds no members to CompositeBinder; all its behavior is inherited.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.CompositeBinder;

public class SongsBroadcastBinder extends CompositeBinder {
}
