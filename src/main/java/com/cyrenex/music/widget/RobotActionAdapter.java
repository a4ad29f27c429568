/*
 * Feeds a list of RobotMessageAction entries to a FlowTagLayout as tag views, one per action, each
 * showing the action text and enabled or disabled by the action's enable flag. setActions replaces
 * the contents and triggers a redraw, and isItemSelectable returns false for every position.
 */
package com.cyrenex.music.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.cyrenex.music.model.RobotMessageAction;

import java.util.ArrayList;
import java.util.List;

public class RobotActionAdapter extends BaseAdapter implements FlowTagLayout.SelectionAdapter {

    private final Context context;
    private final List<RobotMessageAction> actions;

    public RobotActionAdapter(Context context) {
        this.context = context;
        actions = new ArrayList<>();
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not seen; a null argument makes addAll throw.
     */
    public void setActions(List<RobotMessageAction> actions) {
        this.actions.clear();
        this.actions.addAll(actions);
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isItemSelectable(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return actions.size();
    }

    @Override
    public Object getItem(int position) {
        return actions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id points at a different action once setActions changes the
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_robot_action, parent, false);
        TextView action = (TextView) view.findViewById(R.id.tag);
        action.setText(actions.get(position).text);
        view.setEnabled(actions.get(position).enable);
        return view;
    }

}
