/*
 * Declares the RecyclerView item add and remove animations in two forms: plain, and with a
 * ViewPropertyAnimatorListener passed in by the caller to receive the animation's callbacks.
 */
package com.cyrenex.music.widget;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

public interface ItemAnimatorListener {
    void animateRemoveWithListener(RecyclerView.ViewHolder viewHolder, ViewPropertyAnimatorListener viewPropertyAnimatorListener);

    void animateAddWithListener(RecyclerView.ViewHolder viewHolder, ViewPropertyAnimatorListener viewPropertyAnimatorListener);

    void animateAdd(RecyclerView.ViewHolder viewHolder);

    void animateRemove(RecyclerView.ViewHolder viewHolder);
}
