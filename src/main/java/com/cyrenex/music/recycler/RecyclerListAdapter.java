/*
 * Drives a RecyclerView from an ObservableItemList. The constructor subscribes the adapter to the
 * list, and each list callback becomes the matching notify call. getItemViewType packs the index
 * of the item's type and the ItemAdapter's own view type into one int, and onCreateViewHolder
 * unpacks it to build view, item presenter and binder. Binders made at creation are kept in
 * holders and unbound together in onDetachedFromRecyclerView. The order of item types is fixed
 * once, in the constructor.
 */
package com.cyrenex.music.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter over a presenter's item list. Each row is made by the ItemAdapter registered
 * for the item's getItemType(): its view, its item presenter (updated with the row's item on every
 * bind) and its binder (bound once when the row is created, unbound when the adapter leaves its
 * RecyclerView). Items of a type with no ItemAdapter get an empty row.
 */
public class RecyclerListAdapter<T extends Item> extends RecyclerView.Adapter<RecyclerListAdapter.ViewHolder>
        implements ObservableItemList.ListChangeListener {

    // A view type is the index of the item type in keys times this, plus the ItemAdapter's own type.
    private static final int TYPE_STRIDE = 1000;
    /**
     * Used for a null item or a type with no ItemAdapter; onCreateViewHolder answers it with a
     * blank View and no presenter or binder.
     */
    private static final int TYPE_UNKNOWN = -1;

    private final Map<String, ItemAdapter<T>> adapters;
    private final List<String> keys;
    protected final ObservableItemList<T> presenter;
    /**
     * Holds only the holders that got a binder, so the detach loop can call unbind without a null
     * check.
     */
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerListAdapter(Map<String, ItemAdapter<T>> adapters, ObservableItemList<T> presenter) {
        this.adapters = adapters;
        // Fixes the order of item types once; a type's index here is the high part of each of its
        // view types.
        this.keys = new ArrayList<>(adapters.keySet());
        this.presenter = presenter;
        presenter.addListChangeListener(this);
    }

    @Override
    public int getItemCount() {
        return presenter.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = presenter.get(position);
        String type = item == null ? null : item.getItemType();
        ItemAdapter<T> adapter = adapters.get(type);
        if (adapter == null) {
            return TYPE_UNKNOWN;
        }
        // Example: keys [text, image], an image item and an ItemAdapter view type of 3 give 1 *
        // 1000 + 3 = 1003. An ItemAdapter's own types must stay within 0..999, or the division in
        // onCreateViewHolder reads a different key.
        return keys.indexOf(type) * TYPE_STRIDE + adapter.getItemViewType(position, item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_UNKNOWN) {
            return new ViewHolder(new View(parent.getContext()), null, null);
        }
        // Reverses the packing: 1003 / 1000 = 1 picks keys[1], and 1003 % 1000 = 3 goes back to
        // createView and createBinder.
        ItemAdapter<T> adapter = adapters.get(keys.get(viewType / TYPE_STRIDE));
        int itemViewType = viewType % TYPE_STRIDE;
        View view = adapter.createView(itemViewType, parent);
        // The item presenter receives the whole list, not one item; its own item arrives later
        // through updateData in onBindViewHolder.
        DataUpdatable<T> itemPresenter = adapter.createPresenter(presenter);
        Bindable binder = adapter.createBinder(itemViewType, view, presenter, itemPresenter);
        ViewHolder holder = new ViewHolder(view, itemPresenter, binder);
        if (binder != null) {
            // Bound once per created holder, not on each bind, so a recycled row keeps the same
            // bound binder while it shows other items.
            binder.bind();
            holders.add(holder);
        }
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder.presenter != null) {
            // Runs on every bind, recycled rows included, so the item presenter always gets the
            // current position and item; TYPE_UNKNOWN rows have no presenter and are skipped.
            holder.presenter.updateData(position, presenter.get(position));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unbinds every binder made since the last detach, then clears the list so a later detach
        // does not unbind them twice.
        for (ViewHolder holder : holders) {
            holder.binder.unbind();
        }
        holders.clear();
    }

    @Override
    public void onListChanged() {
        // A whole-list change rebinds all rows; the callbacks below map one to one onto
        // RecyclerView's item notifications, so only the affected rows change.
        notifyDataSetChanged();
    }

    @Override
    public void onItemInserted(int position) {
        notifyItemInserted(position);
    }

    @Override
    public void onItemRangeInserted(int position, int count) {
        notifyItemRangeInserted(position, count);
    }

    @Override
    public void onItemRemoved(int position) {
        notifyItemRemoved(position);
    }

    @Override
    public void onItemRangeRemoved(int position, int count) {
        notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onItemChanged(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void onItemRangeChanged(int position, int count) {
        notifyItemRangeChanged(position, count);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * presenter and binder are both null for a TYPE_UNKNOWN row; binder alone is null when the
     * ItemAdapter makes none.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final DataUpdatable presenter;
        final Bindable binder;

        public ViewHolder(View itemView, DataUpdatable presenter, Bindable binder) {
            super(itemView);
            this.presenter = presenter;
            this.binder = binder;
        }
    }

    /**
     * Collects the ItemAdapter of each item type; add, addMapper, register, put, addItemType and
     * addViewType all do the same.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static class Builder<T> {
        // Raw ItemAdapter values keyed by item type; a second add for the same type replaces the
        // first.
        private final Map<String, ItemAdapter> adapters = new HashMap<>();

        public Builder<T> add(String itemType, ItemAdapter adapter) {
            adapters.put(itemType, adapter);
            return this;
        }

        public Builder<T> addMapper(String itemType, ItemAdapter adapter) {
            return add(itemType, adapter);
        }

        public Builder<T> register(String itemType, ItemAdapter adapter) {
            return add(itemType, adapter);
        }

        public Builder<T> put(String itemType, ItemAdapter adapter) {
            return add(itemType, adapter);
        }

        public Builder<T> addItemType(String itemType, ItemAdapter adapter) {
            return add(itemType, adapter);
        }

        public Builder<T> addViewType(String itemType, ItemAdapter adapter) {
            return add(itemType, adapter);
        }

        public RecyclerListAdapter build(ObservableItemList presenter) {
            return new RecyclerListAdapter(adapters, presenter);
        }
    }
}
