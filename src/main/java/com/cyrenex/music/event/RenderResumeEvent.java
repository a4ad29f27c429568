package com.cyrenex.music.event;

/**
 * Render mode change: resumed selects render mode 1 (continuously), otherwise 0.
 */
public class RenderResumeEvent {
    public boolean resumed;
}
