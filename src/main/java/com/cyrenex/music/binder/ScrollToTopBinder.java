/*
 * Makes a click on the given view jump the RecyclerView to its first item.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollToTopBinder extends ClickBinder {
    public ScrollToTopBinder(final RecyclerView recyclerView, View clickView) {
        super(clickView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // scrollToPosition jumps there without a smooth-scroll animation.
                recyclerView.scrollToPosition(0);
            }
        });
    }
}
