/*
 * A composite binder that adds nothing to CompositeBinder: no fields and no constructor of its
 * own.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.CompositeBinder;

public class MineBroadcastSongHeaderBinder extends CompositeBinder {}
