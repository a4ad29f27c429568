package com.cyrenex.music.event;

/**
 * Render mode change: paused selects render mode 0 (when dirty), otherwise 1 (continuously).
 */
public class RenderPauseEvent {
    public boolean paused;
    public boolean resumed;
}
