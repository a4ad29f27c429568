/*
 * Field-less marker; only its class distinguishes it from others.
 */
package com.cyrenex.music.event;

public class PageUnlockEvent {
}
