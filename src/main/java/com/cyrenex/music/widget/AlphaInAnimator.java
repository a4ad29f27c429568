/*
 * Subclasses BaseItemAnimator without adding or overriding any member.
 */
package com.cyrenex.music.widget;

public class AlphaInAnimator extends BaseItemAnimator {
}
