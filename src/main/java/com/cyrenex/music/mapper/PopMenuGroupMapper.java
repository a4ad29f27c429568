/*
 * Supplies group header rows for a pop menu with the item_dialog_title layout. Each row gets a new
 * PopMenuPresenter, which a PopMenuGroupBinder binds. The mapper keeps no state, and the position
 * and list arguments are not used.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.dialog.binder.PopMenuGroupBinder;
import com.cyrenex.music.dialog.model.PopMenu;
import com.cyrenex.music.dialog.presenter.PopMenuPresenter;

import app.util.CommonUtils;

public class PopMenuGroupMapper extends ItemAdapter<PopMenu> {
    @Override
    public Bindable createBinder(int position, View view, ObservableItemList<PopMenu> observableItemList, DataUpdatable<PopMenu> dataUpdatable) {
        // The cast expects the PopMenuPresenter that createPresenter returns.
        return new PopMenuGroupBinder(view, (PopMenuPresenter) dataUpdatable);
    }

    @Override
    public DataUpdatable<PopMenu> createPresenter(ObservableItemList<PopMenu> observableItemList) {
        return new PopMenuPresenter();
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_dialog_title, parent, false);
    }
}
