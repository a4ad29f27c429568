package com.cyrenex.music.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * ClickableSpan whose text is not underlined; the colour is left to other spans.
 */
public abstract class NoUnderlineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
