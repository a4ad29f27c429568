/*
 * Sets up a pop-up menu's RecyclerView with a grid or list layout and an adapter that renders the
 * presenter's items, with group entries handled by one mapper and menu entries by another.
 */
package com.cyrenex.music.dialog.binder;

import android.content.DialogInterface;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.dialog.menu.MenuItem2;
import com.cyrenex.music.dialog.presenter.PopMenusPresenter;
import com.cyrenex.music.mapper.PopMenuGroupMapper;
import com.cyrenex.music.mapper.PopMenuMapper;
import com.cyrenex.music.recycler.RecyclerListAdapter;

public class PopMenusBinder extends CompositeBinder {
    public PopMenusBinder(DialogInterface dialog, RecyclerView recyclerView, PopMenusPresenter presenter, PopMenuDialog.OnMenuClickListener listener, int itemLayoutId, int spanCount) {
        RecyclerView.LayoutManager layoutManager;
        // A spanCount above 0 gives a grid with that many columns, while 0 or a negative value
        // falls back to a single vertical list.
        if (spanCount > 0)
            layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
        else
            layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder();
        // The keys come from feedType, the same array MenuItem2.getItemType reads, so an item made
        // by createMenu (type 1) reports "menu" and reaches PopMenuMapper.
        builder.add(MenuItem2.feedType[MenuItem2.Type_Group], new PopMenuGroupMapper());
        builder.add(MenuItem2.feedType[MenuItem2.Type_Menu], new PopMenuMapper(dialog, listener, itemLayoutId));
        recyclerView.setAdapter(builder.build(presenter));
    }
}
