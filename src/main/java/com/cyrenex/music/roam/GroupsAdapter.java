/*
 * Lists GroupModel entries from a GroupsPresenter and picks one of two row layouts and binders
 * from the presenter's isCategoryOne flag. Each row gets its own RoamGroupPresenter. Its binder is
 * attached first, and then setGroup hands it the model at that position.
 */
package com.cyrenex.music.roam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyrenex.music.R;
import com.cyrenex.music.model.GroupModel;
import com.cyrenex.music.presenter.RoamGroupPresenter;
import com.cyrenex.music.roam.binder.RoamCallUserBinder;
import com.cyrenex.music.roam.binder.RoamGroupBinder;
import com.cyrenex.music.roam.presenter.GroupsPresenter;

public class GroupsAdapter extends BaseAdapter {
    private GroupsPresenter groups;

    public GroupsAdapter(GroupsPresenter groups) {
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The flag is read for each row. True gives the channel layout with RoamGroupBinder; false
        // gives the call-user layout with RoamCallUserBinder.
        boolean llive = groups.isCategoryOne();
        // Passing false inflates the row without attaching it to parent; the parent only supplies
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(llive
                ? R.layout.item_discover_channel : R.layout.item_roam_call_user, parent, false);

        RoamGroupPresenter group = new RoamGroupPresenter();
        if (llive) {
            RoamGroupBinder roamGroupBinder = new RoamGroupBinder(view, group);
            roamGroupBinder.bind();
        } else {
            RoamCallUserBinder binder = new RoamCallUserBinder(view, group);
            binder.bind();
        }

        // position runs from 0 to getCount() - 1, which is the presenter's size minus one.
        GroupModel g = groups.get(position);
        group.setGroup(g);

        return view;
    }
}
