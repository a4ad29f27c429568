/*
 * Switches a frame between three state layouts and its own XML content, showing one group at a
 * time. The constructor inflates the state, loading and empty layouts as children 0, 1 and 2, so
 * children declared in XML land at index 3 and up. onFinishInflate then hides every child but the
 * last. Each show method picks visible children purely by index, so all of them depend on that
 * inflation order.
 */
package com.cyrenex.music.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.cyrenex.music.ViewStyleables;

public class LoadingLayout extends FrameLayout {
    private int emptyLayoutId;
    private int loadingLayoutId;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Layout ids come from the XML attrs and theme only; defStyleAttr is not passed here, so a
        // default style cannot supply them.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ViewStyleables.LoadingLayout, 0, 0);
        try {
            // Styleable indices 2, 1 and 0 hold the state, loading and empty layouts; each falls
            // back to a bundled layout when unset.
            stateLayoutId = typedArray.getResourceId(2, R.layout.layout_loadstate);
            loadingLayoutId = typedArray.getResourceId(1, R.layout.layout_loading);
            emptyLayoutId = typedArray.getResourceId(0, R.layout.layout_empty);

            LayoutInflater inflater = LayoutInflater.from(getContext());
            // This order fixes the child indices: state 0, loading 1, empty 2. Reordering breaks
            // every show method.
            inflater.inflate(stateLayoutId, this, true);
            inflater.inflate(loadingLayoutId, this, true);
            inflater.inflate(emptyLayoutId, this, true);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Shows the XML-supplied content at index 3 and up, and hides all three state layouts.
     */
    public void showExtraViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i > 2) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    public void showLoading() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 1) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    private int stateLayoutId;

    public void showLoadState(String state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                child.setVisibility(View.VISIBLE);
                TextView tv = child.findViewById(R.id.load_state_tv);
                // Concatenating with an empty string turns a null state into the text "null".
                tv.setText(state + "");
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Stops one short of the end, so the last child stays visible: the content view when XML
        // adds one, or the empty layout at index 2 when it adds none.
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            child.setVisibility(View.GONE);
        }
    }

    public void setEmptyClickListener(OnClickListener clickListener) {
        // A null listener is ignored, so it cannot clear a listener that is already set.
        if(clickListener!=null){
            findViewById(R.id.state_retry2).setOnClickListener(clickListener);
        }
    }

    public void setStateClickListener(OnClickListener clickListener) {
        if(clickListener!=null){
            findViewById(R.id.state_retry).setOnClickListener(clickListener);
        }
    }
}
