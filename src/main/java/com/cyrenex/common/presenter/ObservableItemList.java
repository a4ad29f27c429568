/*
 * Keeps a mutable list of items and pairs each mutation with notifications: first every
 * ListChangeListener gets the matching fine-grained call, then "items" is fired. Positions given
 * to listeners are those after the change for inserts and those before it for removals. The
 * listener list is copied before each round, so listeners may unregister while being called.
 * getItems exposes the backing list itself, and changes made through it bypass all notifications.
 */
package com.cyrenex.common.presenter;

import com.cyrenex.common.model.Item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A presenter holding a list of items. Every change is reported to the ListChangeListeners (in
 * the shape of RecyclerView's adapter notifications) and fires "items".
 */
public class ObservableItemList<T> extends LoadingPresenter {
    /**
     * Protected so subclasses such as ListPresenter can fill it in bulk and then call
     * notifyItemsChanged themselves.
     */
    protected List<T> mItems = new ArrayList<>();
    private final List<ListChangeListener> mListChangeListeners = new ArrayList<>();

    public interface ListChangeListener {
        void onListChanged();

        void onItemInserted(int position);

        void onItemRangeInserted(int position, int count);

        void onItemRemoved(int position);

        void onItemRangeRemoved(int position, int count);

        void onItemChanged(int position);

        void onItemRangeChanged(int position, int count);

        void onItemMoved(int fromPosition, int toPosition);
    }

    public void addListChangeListener(ListChangeListener listener) {
        mListChangeListeners.add(listener);
    }

    public void removeListChangeListener(ListChangeListener listener) {
        mListChangeListeners.remove(listener);
    }

    public int size() {
        return mItems.size();
    }

    public T get(int position) {
        return mItems.get(position);
    }

    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    public List<T> getItems() {
        return mItems;
    }

    public boolean contains(T item) {
        return mItems.contains(item);
    }

    /**
     * Position of the item whose Item.getItemId() equals itemId, or -1.
     */
    public int indexOfByItemId(String itemId) {
        for (int i = 0; i < mItems.size(); i++) {
            T item = mItems.get(i);
            // Elements that are not Item are skipped, and a null itemId matches nothing, so the
            // method returns -1 for it.
            if (item instanceof Item && itemId != null && itemId.equals(((Item) item).getItemId())) {
                return i;
            }
        }
        return -1;
    }

    public void add(T item) {
        add(mItems.size(), item);
    }

    public void add(int position, T item) {
        mItems.add(position, item);
        for (ListChangeListener listener : listChangeListeners()) {
            listener.onItemInserted(position);
        }
        fireItemsChanged();
    }

    public void addAll(Collection<? extends T> items) {
        addAll(mItems.size(), items);
    }

    public void addAll(int position, Collection<? extends T> items) {
        // A null or empty collection changes nothing and sends no notification.
        if (items == null || items.isEmpty()) {
            return;
        }
        mItems.addAll(position, items);
        for (ListChangeListener listener : listChangeListeners()) {
            listener.onItemRangeInserted(position, items.size());
        }
        fireItemsChanged();
    }

    /**
     * Sends onItemChanged to listeners and, unlike a bare fireItemChanged call, also fires
     * "items".
     */
    public void set(int position, T item) {
        mItems.set(position, item);
        fireItemChanged(position);
        fireItemsChanged();
    }

    public void replace(int position, T item) {
        set(position, item);
    }

    public T remove(int position) {
        T item = mItems.remove(position);
        for (ListChangeListener listener : listChangeListeners()) {
            listener.onItemRemoved(position);
        }
        fireItemsChanged();
        return item;
    }

    public boolean remove(T item) {
        // Finds the first element equal by equals(), so only that first occurrence is removed.
        int position = mItems.indexOf(item);
        if (position < 0) {
            return false;
        }
        remove(position);
        return true;
    }

    /**
     * Removes count items starting at position.
     */
    public void remove(int position, int count) {
        // Clearing the subList view removes the range from mItems in place; for example remove(2,
        // 3) drops positions 2, 3 and 4, and a range past the end throws IndexOutOfBoundsException
        // before any listener is told.
        mItems.subList(position, position + count).clear();
        for (ListChangeListener listener : listChangeListeners()) {
            listener.onItemRangeRemoved(position, count);
        }
        fireItemsChanged();
    }

    public void removeByItemId(String itemId) {
        int position = indexOfByItemId(itemId);
        if (position >= 0) {
            remove(position);
        }
    }

    /**
     * Empties the list; returns whether there was anything to remove.
     */
    public boolean clear() {
        // An already empty list returns false without notifying anyone.
        if (mItems.isEmpty()) {
            return false;
        }
        mItems.clear();
        notifyItemsChanged();
        return true;
    }

    public void setItems(List<T> items) {
        mItems.clear();
        // A null argument leaves the list empty; listeners are notified in either case.
        if (items != null) {
            mItems.addAll(items);
        }
        notifyItemsChanged();
    }

    /**
     * The whole list changed.
     */
    public void notifyItemsChanged() {
        for (ListChangeListener listener : listChangeListeners()) {
            listener.onListChanged();
        }
        fireItemsChanged();
    }

    public void fireItemsChanged() {
        firePropertyChange("items");
    }

    /**
     * The item at position changed in place; the list itself did not, so "items" is not fired.
     */
    public void fireItemChanged(int position) {
        for (ListChangeListener listener : listChangeListeners()) {
            listener.onItemChanged(position);
        }
    }

    private List<ListChangeListener> listChangeListeners() {
        // A fresh copy per notification round, so add or remove calls made by a listener do not
        // disturb the loop.
        return new ArrayList<>(mListChangeListeners);
    }
}
