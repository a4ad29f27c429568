/*
 * Builds each song row of a broadcast song list from small binders: the name, the mood, and a
 * click on the menu view that opens a delete dialog. The list-wide BroadcastSongsPresenter decides
 * whether the menu shows and performs the removal. The row's SongPresenter supplies the song id.
 */
package com.cyrenex.music.item;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.SongMoodBinder;
import com.cyrenex.music.binder.SongNameBinder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.helper.AtTextBinderHelper;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.BroadcastSongsPresenter;
import com.cyrenex.music.presenter.SongPresenter;

/**
 * "song" rows of a broadcast song list: name and mood. On the user's own list the menu offers to
 * delete the song from the broadcast; on other lists it is hidden.
 */
public class SongItemFactory extends ItemAdapter<Song> {
    /**
     * This presenter is shared by every row. Each row's menu calls back into it to remove a song.
     */
    private final BroadcastSongsPresenter songsPresenter;

    public SongItemFactory(BroadcastSongsPresenter songsPresenter) {
        this.songsPresenter = songsPresenter;
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_song, parent, false);
    }

    @Override
    public DataUpdatable<Song> createPresenter(@Nullable ObservableItemList<Song> items) {
        return new SongPresenter();
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<Song> items, DataUpdatable<Song> presenter) {
        final SongPresenter songPresenter = (SongPresenter) presenter;
        CompositeBinder binder = new CompositeBinder();
        binder.add(new SongNameBinder(songPresenter, (TextView) view.findViewById(R.id.song_name)));
        binder.add(new SongMoodBinder(songPresenter, (TextView) view.findViewById(R.id.mood), true));
        View menu = view.findViewById(R.id.menu);
        // Visibility is set once, when the binder is created, from the value getIsMine() returns
        // at that moment.
        menu.setVisibility(songsPresenter.getIsMine() ? View.VISIBLE : View.GONE);
        binder.add(new ClickBinder(menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click, using the clicked view's context.
                AtTextBinderHelper.createDeleteMenuDialog(v.getContext(), new PopMenuDialog.OnMenuClickListener() {
                    @Override
                    public void onMenuClick(int position, DialogInterface dialog) {
                        // Position 1 is the delete entry; 0 is the title.
                        if (position == 1) {
                            // getSongId() is called at click time, so it returns whatever song
                            // songPresenter holds at that moment.
                            songsPresenter.removeSong(songPresenter.getSongId());
                        }
                        // The dialog is dismissed for every position, so tapping the title also
                        // closes it, without removing anything.
                        dialog.dismiss();
                    }
                }).show();
            }
        }));
        return binder;
    }
}
