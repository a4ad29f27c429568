package com.cyrenex.music.record.binder;

import com.cyrenex.common.binder.CompositeBinder;

/**
 * Adds nothing to CompositeBinder; all behaviour comes from the base class.
 */
public class AudioSongBinder extends CompositeBinder {
}
