/*
 * Feeds RobotFriendTag entries to a FlowTagLayout, inflating each tag from the layout resource
 * given at construction and labelling it with the tag text. What isItemSelectable reports is each
 * tag's own selected field, so selection state is kept in the model objects rather than in the
 * adapter.
 */
package com.cyrenex.music.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.cyrenex.music.model.RobotFriendTag;

import java.util.ArrayList;
import java.util.List;

public class RobotTagAdapter extends BaseAdapter implements FlowTagLayout.SelectionAdapter {

    private final Context context;
    private int layoutId;

    // 标签列表
    private List<RobotFriendTag> tags = new ArrayList<>();

    public RobotTagAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * 设置标签
     */
    public void setTags(List<RobotFriendTag> tags) {
        // Replaces the contents with a copy of the given entries and calls notifyDataSetChanged to
        // redraw; a null list makes addAll throw.
        this.tags.clear();
        this.tags.addAll(tags);
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isItemSelectable(int position) {
        return this.tags.get(position).selected;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout passed to the constructor must contain a TextView with id tag, or
        // findViewById returns null and setText throws.
        View view = LayoutInflater.from(context).inflate(this.layoutId, parent, false);
        RobotFriendTag singer = tags.get(position);
        TextView tag = (TextView) view.findViewById(R.id.tag);
        tag.setText(singer.text);
        return view;
    }
}
