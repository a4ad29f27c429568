/*
 * Shows an empty state inside a LoadingLayout when the presenter's "items" property changes and
 * the list is empty, and otherwise restores the layout's extra views. The listener is attached at
 * construction. A LoadingStateBinder is added as a child to handle loading and error display for
 * the same presenter and layout. The shorter constructors default to no custom text (0),
 * skipLoading true and no text color (0).
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

/**
 * 列表为空时显示空状态的处理
 */

public class EmptyStateBinder extends CompositeBinder {
    public EmptyStateBinder(ListPresenter presenter, LoadingLayout loadingLayout) {
        this(presenter, loadingLayout, 0, true, 0);
    }

    public EmptyStateBinder(ListPresenter presenter, LoadingLayout loadingLayout, int emptyTextResId) {
        this(presenter, loadingLayout, emptyTextResId, true, 0);
    }

    public EmptyStateBinder(ListPresenter presenter, LoadingLayout loadingLayout, int emptyTextResId, boolean
            skipLoading) {
        this(presenter, loadingLayout, emptyTextResId, skipLoading, 0);
    }

    public EmptyStateBinder(ListPresenter presenter, LoadingLayout loadingLayout, int emptyTextResId, boolean
            skipLoading, int textColor) {
        presenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (presenter.isEmpty()) {
                    FrameLayout frameLayout = loadingLayout;
                    int emptyTextId = emptyTextResId;
                    // Visibility is set by child position. Index 2 holds the empty_text view and
                    // is shown, index 3 is shown too, and every other child is hidden.
                    for (int i = 0; i < frameLayout.getChildCount(); i++) {
                        View child = frameLayout.getChildAt(i);
                        if (i == 2) {
                            child.setVisibility(View.VISIBLE);
                            // A resource id of 0 keeps the layout's own empty text, and a
                            // textColor of 0 leaves the color unchanged.
                            if (emptyTextId > 0) {
                                TextView textView = (TextView) child.findViewById(R.id.empty_text);
                                textView.setText(emptyTextId);
                                if (textColor != 0) {
                                    textView.setTextColor(textColor);
                                }
                            }
                        } else if (i == 3) {
                            child.setVisibility(View.VISIBLE);
                        } else {
                            child.setVisibility(View.GONE);
                        }
                    }
                } else {
                    loadingLayout.showExtraViews();
                }
            }
        });
        add(new LoadingStateBinder(presenter, loadingLayout, skipLoading));
    }
}
