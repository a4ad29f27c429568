/*
 * Hit-tests ACTION_DOWN and ACTION_UP against the text layout to find a ClickableSpan under the
 * finger; other actions go to LinkMovementMethod.
 */
package com.cyrenex.music.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod that handles only touches on a ClickableSpan; touches elsewhere are not
 * consumed, so they reach the TextView's parent.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {
    /**
     * One lazily created instance shared by every TextView that uses it.
     */
    private static LinkTouchMovementMethod instance;

    public static LinkTouchMovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkTouchMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates into layout coordinates by removing padding and adding
            // scroll. Example: x 50, left padding 10, scroll 0 gives 40.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            // Returning false leaves the touch unconsumed; the selection is cleared so no earlier
            // highlight remains.
            if (links.length == 0) {
                Selection.removeSelection(buffer);
                return false;
            }
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget);
            } else {
                // ACTION_DOWN highlights the span's text, and ACTION_UP fires the first span found
                // at the offset.
                Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
            }
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
