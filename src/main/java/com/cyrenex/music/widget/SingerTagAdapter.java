/*
 * Shows Singer names as tags in a FlowTagLayout, inflating each from the layout resource given at
 * construction. setSingers replaces the contents with a copy and redraws, and isItemSelectable
 * returns false for every position.
 */
package com.cyrenex.music.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.cyrenex.music.model.Singer;

import java.util.ArrayList;
import java.util.List;

public class SingerTagAdapter extends BaseAdapter implements FlowTagLayout.SelectionAdapter {

    private final Context context;
    private int layoutId;

    // 歌手列表
    private List<Singer> singers = new ArrayList<>();

    public SingerTagAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * 设置歌手
     */
    public void setSingers(List<Singer> singers) {
        // With a null argument, addAll throws after clear has already run, so the list is left
        // empty and no redraw is triggered.
        this.singers.clear();
        this.singers.addAll(singers);
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isItemSelectable(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return singers.size();
    }

    @Override
    public Object getItem(int position) {
        return singers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id refers to a different singer after setSingers changes the
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(this.layoutId, parent, false);
        Singer singer = singers.get(position);
        // The layout must hold a TextView with id tag.
        TextView tag = (TextView) view.findViewById(R.id.tag);
        tag.setText(singer.name);
        return view;
    }
}
