/*
 * Supplies the clickable entries of a pop menu dialog. Each entry gets a new PopMenuPresenter.
 * createBinder hands it to a PopMenuBinder with the dialog and click listener passed to the
 * constructor, which all entries share. createView inflates a layout chosen by the caller directly
 * with LayoutInflater, where the other mappers use CommonUtils.inflate.
 */
package com.cyrenex.music.mapper;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.dialog.binder.PopMenuBinder;
import com.cyrenex.music.dialog.model.PopMenu;
import com.cyrenex.music.dialog.presenter.PopMenuPresenter;

public class PopMenuMapper extends ItemAdapter<PopMenu> {
    DialogInterface dialog;
    PopMenuDialog.OnMenuClickListener listener;
    /**
     * The initial -1 is always replaced in the constructor, so only the constructor argument
     * decides the layout.
     */
    int layoutId = -1;

    public PopMenuMapper(DialogInterface dialogInterface, PopMenuDialog.OnMenuClickListener onMenuClickListener, int layoutRes) {
        this.dialog = dialogInterface;
        this.listener = onMenuClickListener;
        layoutId = layoutRes;
    }

    @Override
    public Bindable createBinder(int position, View view, ObservableItemList<PopMenu> observableItemList, DataUpdatable<PopMenu> dataUpdatable) {
        return new PopMenuBinder(view,(PopMenuPresenter) dataUpdatable, dialog, listener);
    }

    @Override
    public DataUpdatable<PopMenu> createPresenter(ObservableItemList<PopMenu> observableItemList) {
        return new PopMenuPresenter();
    }

    // A non-positive layout id falls back to the default menu item layout.
    @Override
    public View createView(int viewType, ViewGroup parent) {
        // With attachToRoot false, LayoutInflater uses parent only to build layout params and
        // returns the inflated root without attaching it.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId <= 0 ? R.layout.item_dialog_menu: layoutId, parent, false);
    }
}
