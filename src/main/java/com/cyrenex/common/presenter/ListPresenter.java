package com.cyrenex.common.presenter;

import android.text.TextUtils;

import com.cyrenex.common.model.Item;
import com.cyrenex.common.model.ListResult;
import com.cyrenex.common.toast.ListSorter;
import com.cyrenex.common.toast.Mapper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A list loaded page by page. A ListResult's scrollId is the cursor for the page after the list
 * and its beforeScrollId the cursor for the page before it. load and loadAfter continue from
 * mAfterScrollId; refresh starts again from a null cursor.
 */
public abstract class ListPresenter<T> extends ObservableItemList<T> {
    protected String mAfterScrollId;
    protected String mBeforeScrollId;
    private boolean mHasMoreBefore;
    private boolean mRefreshed;

    /**
     * The item types this list holds, which are the adapter's row types.
     */
    public abstract String[] getFeedItemTypes();

    /**
     * Page size asked of the loaders.
     */
    protected int getLoadCountOnce() {
        return 20;
    }

    @Override
    public void refresh() {
        mAfterScrollId = null;
        load();
    }

    public void loadAfter() {
        load();
    }

    public void loadBefore() {
    }

    public boolean hasMoreAfter() {
        return !TextUtils.isEmpty(mAfterScrollId);
    }

    public boolean hasMoreBefore() {
        return mHasMoreBefore;
    }

    public void setHasMoreBefore(boolean hasMoreBefore) {
        mHasMoreBefore = hasMoreBefore;
    }

    /**
     * When true, items of an appended page that are already in the list (same item id) are
     * dropped.
     */
    protected boolean removeDuplicate() {
        return false;
    }

    /**
     * When true, each page is sorted by Item.getSort() before it is shown.
     */
    protected boolean needSort() {
        return false;
    }

    /**
     * Whether the list was last replaced as a whole; set() fires "refreshed" only while this is
     * true.
     */
    public boolean getRefreshed() {
        return mRefreshed;
    }

    /**
     * Replaces the whole list with the page and takes both of its cursors.
     */
    public void set(ListResult<T> result) {
        mAfterScrollId = result.scrollId;
        mBeforeScrollId = result.beforeScrollId;
        List<T> page = sortPage(result.list);
        mItems.clear();
        mItems.addAll(page);
        mRefreshed = true;
        notifyItemsChanged();
        if (getRefreshed()) {
            firePropertyChange("refreshed");
        }
    }

    /**
     * Appends the page after the list and moves the after-cursor to it.
     */
    protected void onAppend(ListResult<T> result) {
        mAfterScrollId = result.scrollId;
        mRefreshed = false;
        addAll(newItems(result.list));
    }

    /**
     * Puts the page before the list and moves the before-cursor to it.
     */
    public void onHeaderAppend(ListResult<T> result) {
        mBeforeScrollId = result.beforeScrollId;
        mRefreshed = false;
        addAll(0, newItems(result.list));
    }

    private List<T> newItems(List<T> list) {
        List<T> page = sortPage(list);
        if (!removeDuplicate()) {
            return page;
        }
        List<T> items = new ArrayList<>(page.size());
        for (T item : page) {
            if (!(item instanceof Item) || indexOfByItemId(((Item) item).getItemId()) < 0) {
                items.add(item);
            }
        }
        return items;
    }

    @SuppressWarnings("unchecked")
    private List<T> sortPage(List<T> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        if (!needSort()) {
            return list;
        }
        return ListSorter.sortBy(list, new Mapper<T, Comparable>() {
            @Override
            public Comparable call(T item) {
                return ((Item) item).getSort();
            }
        }, new Comparator<Comparable>() {
            @Override
            public int compare(Comparable a, Comparable b) {
                // Items without a sort key go last.
                if (a == null || b == null) {
                    return a == b ? 0 : (a == null ? 1 : -1);
                }
                return a.compareTo(b);
            }
        });
    }
}
