package com.cyrenex.music.event;

/**
 * Event holder type; subscribers react to its type alone.
 */
public class CardPreviewRefreshEvent {
}
