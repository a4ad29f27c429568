/*
 * Defines how a list builds each row: a subclass supplies the row view, one presenter over the
 * shared observable item list, and a binder that ties a view of a given type to that list and
 * presenter. By default every row uses layout type 0, out of a count of 1.
 */
package com.cyrenex.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;

/**
 * 列表的Item适配器
 */
public abstract class ItemAdapter<T extends Item> {

    //  子类实现该方法，创建Item的View
    public abstract View createView(int viewType, ViewGroup parent);

    //  子类实现该方法，创建ItemPresenter
    public abstract DataUpdatable<T> createPresenter(ObservableItemList<T> items);

    //  子类实现该方法，创建ItemBinder
    public abstract Bindable createBinder(int viewType, View convertView, ObservableItemList<T> items, DataUpdatable<T> presenter);

    /**
     * Item的布局类型
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * 未指定类型的数据，转换为Item后确定布局
     */
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position, Object item) {
        // The cast is checked at run time only against Item, since T erases to Item, so an Item of
        // another subtype still reaches the typed overload.
        return getItemViewType(position, (T) item);
    }

    /**
     * 根据数据确定Item的布局
     */
    public int getItemViewType(int position, T item) {
        return 0;
    }
}
