/*
 * Adapts a caller-owned list of SelectableCategory to FlowTagLayout tags that show each category's
 * name.
 */
package com.cyrenex.music.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.cyrenex.music.model.SelectableCategory;

import java.util.List;

/**
 * Tags for a list of categories; a category's selected flag preselects its tag. The list is used
 * as given, so callers change it and call notifyDataSetChanged.
 */
public class SelectedTagAdapter extends BaseAdapter implements FlowTagLayout.SelectionAdapter {
    private final Context context;
    private final List<SelectableCategory> categories;

    public SelectedTagAdapter(Context context, List<SelectableCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public boolean isItemSelectable(int position) {
        // Read at call time, so after the caller toggles selected and calls notifyDataSetChanged,
        // this returns the new value.
        return categories.get(position).selected;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new tag view on every call; convertView is not used.
        View view = LayoutInflater.from(context).inflate(R.layout.item_robot_friend_tag, parent, false);
        TextView tag = (TextView) view.findViewById(R.id.tag);
        tag.setText(categories.get(position).name);
        return view;
    }
}
