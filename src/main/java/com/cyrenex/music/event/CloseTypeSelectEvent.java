package com.cyrenex.music.event;

/**
 * Posted by the question type selection on back, so its host closes it.
 */
public class CloseTypeSelectEvent {
}
