/*
 * Declares a CompositeBinder subtype with no members of its own.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.CompositeBinder;

public class SongBroadcastBinder extends CompositeBinder {


}
