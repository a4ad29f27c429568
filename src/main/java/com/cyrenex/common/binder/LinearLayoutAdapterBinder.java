/*
 * Mirrors a BaseAdapter into a LinearLayout without recycling. bind() registers an observer and
 * fills the layout at once, and each change or invalidation rebuilds every child. unbind() stops
 * the updates but leaves the current children in place.
 */
package com.cyrenex.common.binder;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * Fills a LinearLayout with one view per adapter position, and fills it again on every
 * notifyDataSetChanged while bound.
 */
public class LinearLayoutAdapterBinder implements Bindable {
    private final LinearLayout mLayout;
    private final BaseAdapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public LinearLayoutAdapterBinder(LinearLayout layout, BaseAdapter adapter) {
        mLayout = layout;
        mAdapter = adapter;
    }

    private void fill() {
        mLayout.removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh view for every position,
            // since all old children were just removed.
            mLayout.addView(mAdapter.getView(i, null, mLayout));
        }
    }

    @Override
    public void bind() {
        mAdapter.registerDataSetObserver(mObserver);
        fill();
    }

    @Override
    public void unbind() {
        mAdapter.unregisterDataSetObserver(mObserver);
    }
}
