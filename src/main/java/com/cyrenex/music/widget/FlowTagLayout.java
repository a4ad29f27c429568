/*
 * Turns each adapter item into a child view and places the children left to right, starting a new
 * line when the next one would overflow the width; onMeasure and onLayout apply the same wrap
 * test. A click on a tag goes first to the click listener and then, unless the mode is none,
 * toggles that tag's selected state, which is kept in checkedTags and mirrored onto the view with
 * setSelected. Any change the adapter reports rebuilds every child and resets the selection.
 */
package com.cyrenex.music.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the views of a ListAdapter as tags that wrap onto new lines. Tags can be clicked and,
 * depending on the checked mode, selected: 0 none, 1 single, 2 multiple.
 */
public class FlowTagLayout extends ViewGroup {
    /**
     * Values for setTagCheckedMode; onTagClicked treats any other value the way it treats
     * multiple.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    /**
     * Any change or invalidation the adapter reports rebuilds every tag, which drops the current
     * selections.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };
    /**
     * Changing the mode leaves current selections alone; after a switch to single, several tags
     * stay selected until the next selecting click clears them.
     */
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Keyed by adapter position, which equals child index because reloadData adds one child per
     * position in order; a missing key reads as false.
     */
    private final SparseBooleanArray checkedTags = new SparseBooleanArray();
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter stops its later changes from rebuilding this layout; a
        // null adapter just leaves the layout empty.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reloadData();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setTagCheckedMode(int mode) {
        this.tagCheckMode = mode;
    }

    public int getTagCheckedMode() {
        return tagCheckMode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.onTagSelectListener = listener;
    }

    /**
     * Rebuilds every tag view. An adapter that is a SelectionAdapter gives each tag's initial
     * selected state.
     */
    private void reloadData() {
        removeAllViews();
        checkedTags.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View child = adapter.getView(i, null, this);
            boolean selected = adapter instanceof SelectionAdapter
                    && ((SelectionAdapter) adapter).isItemSelectable(i);
            checkedTags.put(i, selected);
            child.setSelected(selected);
            // Views without params get wrap-content margin params, and other params are converted,
            // so the MarginLayoutParams casts in onMeasure and onLayout hold.
            addView(child, child.getLayoutParams() == null
                    ? generateDefaultLayoutParams() : generateLayoutParams(child.getLayoutParams()));
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(child, position);
                }
            });
        }
    }

    private void onTagClicked(View child, int position) {
        if (!isEnabled()) {
            return;
        }
        // The click listener runs even in none mode, and even when the selection change is then
        // refused.
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(this, child, position);
        }
        if (tagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        // Missing keys read as false, so the first click on a tag selects it; only selecting, not
        // deselecting, is checked against isItemSelectable.
        boolean selected = !checkedTags.get(position);
        if (selected && onTagSelectListener != null && !onTagSelectListener.isItemSelectable(position)) {
            return;
        }
        // Single mode clears every tag before selecting the new one, while a click on the already
        // selected tag only deselects it and leaves none; e.g. with tag 1 selected, clicking tag 3
        // reports [3], and clicking 3 again reports [].
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE && selected) {
            for (int i = 0; i < getChildCount(); i++) {
                checkedTags.put(i, false);
                getChildAt(i).setSelected(false);
            }
        }
        checkedTags.put(position, selected);
        child.setSelected(selected);
        if (onTagSelectListener != null) {
            // Gathered in ascending index over all children, so the list holds every selected tag,
            // not just the clicked one.
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (checkedTags.get(i)) {
                    selectedList.add(i);
                }
            }
            onTagSelectListener.onTagSelected(this, selectedList, position, selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width sets no limit on a line, so all tags stay on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A tag wraps only when its line already holds something, so a tag wider than the line
            // still gets a line of its own; e.g. with 300 px free and tags 120, 120 and 100 wide,
            // the third would make 340 and starts line two, giving width 240.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // An exact width is used as given; otherwise resolveSize limits the widest line plus
        // padding by the spec.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap test as onMeasure, done in absolute x: left beyond the left padding means
            // the line already holds a tag.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public interface OnTagClickListener {
        void onTagClick(FlowTagLayout parent, View view, int position);
    }

    /**
     * Selection callbacks. The names used by different screens are synonyms: onTagSelected passes
     * on to onTagSelect, and isItemSelectable asks isTagSelectable, which asks canSelect.
     */
    public interface OnTagSelectListener {
        default void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position, boolean selected) {
            onTagSelect(parent, selectedList, position, selected);
        }

        default void onTagSelect(FlowTagLayout parent, List<Integer> selectedList, int position, boolean selected) {
        }

        default boolean isItemSelectable(int position) {
            return isTagSelectable(position);
        }

        default boolean isTagSelectable(int position) {
            return canSelect(position);
        }

        /**
         * Last default of the chain: a listener that overrides none of the three selectability
         * methods lets every tag be selected.
         */
        default boolean canSelect(int position) {
            return true;
        }
    }

    /**
     * Adapter that tells which tags start selected.
     */
    public interface SelectionAdapter {
        /**
         * Read only in reloadData for the starting state; clicks consult OnTagSelectListener
         * instead.
         */
        boolean isItemSelectable(int position);
    }
}
