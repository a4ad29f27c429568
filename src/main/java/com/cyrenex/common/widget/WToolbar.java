/*
 * A Toolbar that adds its own TextView child, centred by its layout gravity, and routes title text
 * to it through setHeaderTitle. Each of the three constructors creates the header, so it exists
 * however the view is built or inflated.
 */
package com.cyrenex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * A Toolbar whose title is a TextView centred in the bar, the header.
 */
public class WToolbar extends Toolbar {
    private TextView mHeaderView;

    public WToolbar(Context context) {
        super(context);
        addHeaderView(context);
    }

    public WToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addHeaderView(context);
    }

    public WToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addHeaderView(context);
    }

    private void addHeaderView(Context context) {
        mHeaderView = new TextView(context);
        // Toolbar.LayoutParams with Gravity.CENTER places the header in the middle of the bar,
        // sized to its text.
        addView(mHeaderView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderTitle(CharSequence title) {
        mHeaderView.setText(title);
    }

    public void setHeaderTitle(int resId) {
        mHeaderView.setText(resId);
    }
}
