/*
 * Shows Singer names as tags in a FlowTagLayout and marks as selected those singers found in a
 * separately supplied list. setSingers copies the singers in and redraws, while setSelectedSingers
 * keeps a reference to the caller's list, so changes to that list show on the next
 * isItemSelectable query. setSelectedSingers does not call notifyDataSetChanged itself, so views
 * already drawn are not refreshed by it.
 */
package com.cyrenex.music.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.CommonUtils;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Singer;

import java.util.ArrayList;
import java.util.List;

public class SingerChooseAdapter extends BaseAdapter implements FlowTagLayout.SelectionAdapter {

    private final Context context;
    private final List<Singer> singers;

    // 已选歌手
    private List<Singer> selectedSingers;

    public SingerChooseAdapter(Context context) {
        this.context = context;
        singers = new ArrayList<>();
    }

    /**
     * 设置歌手
     */
    public void setSingers(List<Singer> singers) {
        this.singers.clear();
        this.singers.addAll(singers);
        this.notifyDataSetChanged();
    }

    public void setSelectedSingers(List<Singer> selectedSingers) {
        this.selectedSingers = selectedSingers;
    }

    @Override
    public boolean isItemSelectable(int position) {

        // selectedSingers stays null until setSelectedSingers is called.
        if (CommonUtils.isEmpty(selectedSingers)) {
            return false;
        }
        Singer singer = singers.get(position);
        // Matching uses List.contains, so it depends on Singer's equals; a null entry in singers
        // is reported as not selected.
        return singer != null && selectedSingers.contains(singer);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_singer_choose_tag, parent, false);
        Singer singer = singers.get(position);
        TextView tag = (TextView) view.findViewById(R.id.tag);
        tag.setText(singer.name);
        return view;
    }
}
