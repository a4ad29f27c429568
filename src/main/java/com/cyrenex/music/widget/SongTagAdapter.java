/*
 * Adapts songs to FlowTagLayout tags that show each song's name, from a private copy that only
 * setSongs changes.
 */
package com.cyrenex.music.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.cyrenex.music.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags showing song names; none starts selected.
 */
public class SongTagAdapter extends BaseAdapter implements FlowTagLayout.SelectionAdapter {
    private final Context context;
    /**
     * A private copy: later changes to the list passed to setSongs are not shown.
     */
    private final List<Song> songs = new ArrayList<>();

    public SongTagAdapter(Context context) {
        this.context = context;
    }

    public void setSongs(List<Song> songs) {
        this.songs.clear();
        // Replaces the contents rather than appending, then refreshes the layout.
        this.songs.addAll(songs);
        notifyDataSetChanged();
    }

    @Override
    public boolean isItemSelectable(int position) {
        // Same answer for every position, so no tag starts selected.
        return false;
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new tag view on each call without using convertView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_singer_choose_tag, parent, false);
        TextView tag = (TextView) view.findViewById(R.id.tag);
        tag.setText(songs.get(position).name);
        return view;
    }
}
