/*
 * Sets up a recycler view for a pop menu list. It chooses a grid or a single-column list from the
 * column count. It then attaches an adapter built from the list presenter, which renders group
 * headers and menu items through two mappers keyed by feed type.
 */
package com.cyrenex.music.dialog.binder;

import android.content.DialogInterface;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.dialog.model.PopMenu;
import com.cyrenex.music.dialog.presenter.PopMenusPresenter;
import com.cyrenex.music.mapper.PopMenuGroupMapper;
import com.cyrenex.music.mapper.PopMenuMapper;
import com.cyrenex.music.recycler.RecyclerListAdapter;

public class PopMenuListBinder extends CompositeBinder {

    public PopMenuListBinder(DialogInterface dialog, RecyclerView recyclerView, PopMenusPresenter presenter,
                             PopMenuDialog.OnMenuClickListener listener, int itemId, int column) {
        // A positive column count gives a grid with that many columns; for example, 3 places items
        // three per row. Zero or a negative count falls back to a vertical single-column list.
        if (column > 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), column);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
            recyclerView.setLayoutManager(layoutManager);
        }

        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder();
        // feedType[0] rows render as group headers. feedType[1] rows render as items, and only
        // their mapper receives the dialog, the click listener and itemId.
        builder.addMapper(PopMenu.feedType[0], new PopMenuGroupMapper());
        builder.addMapper(PopMenu.feedType[1], new PopMenuMapper(dialog, listener, itemId));
        RecyclerListAdapter adapter = builder.build(presenter);
        recyclerView.setAdapter(adapter);
    }
}
