/*
 * Image view that plays its frame animation whenever it is made visible; its drawable must be an
 * AnimationDrawable, or the cast throws.
 */
package com.cyrenex.music.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class MusicLoadingView extends AppCompatImageView {

    public MusicLoadingView(Context context) {
        this(context, null, 0);
    }

    public MusicLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE){
            ((AnimationDrawable)getDrawable()).start();
        }else {
            // Any non-visible state clears a view animation set on this view.
            clearAnimation();
        }
        super.setVisibility(visibility);
    }
}
