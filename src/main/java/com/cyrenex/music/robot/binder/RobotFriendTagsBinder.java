/*
 * Drives a dialog in which the user picks one tag from a flow layout and sends it. Each time the
 * presenter's "items" property changes, the tags in the adapter are refreshed; a tag tap records
 * the chosen index on the presenter; and the send button asks the presenter to submit. The dialog
 * closes only when submitSelection returns true. An EmptyStateBinder ties the loading layout to
 * the same presenter.
 */
package com.cyrenex.music.robot.binder;

import android.app.Dialog;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.robot.presenter.RobotFriendTagsPresenter;
import com.cyrenex.music.widget.FlowTagLayout;
import com.cyrenex.music.widget.LoadingLayout;
import com.cyrenex.music.widget.RobotTagAdapter;

import java.util.List;

public class RobotFriendTagsBinder extends CompositeBinder {

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.tags)
    FlowTagLayout mFlowTagLayout;
    @BindView(R.id.send)
    View mSend;


    public RobotFriendTagsBinder(final Dialog dialog, final RobotFriendTagsPresenter presenter) {

        // Views are found in the dialog's window, so its content view must be set before this
        // constructor runs.
        ButterKnife.bind(this, dialog);

        add(new EmptyStateBinder(presenter, mLoadingLayout, 0, false));
        add(new ClickBinder(mSend, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On false the dialog stays open and keeps the current choice.
                if (presenter.submitSelection()) {
                    dialog.dismiss();
                }
            }
        }));

        final RobotTagAdapter adapter = new RobotTagAdapter(dialog.getContext(), R.layout.item_robot_friend_tag);
        mFlowTagLayout.setAdapter(adapter);
        // Single checked mode means the presenter tracks one index instead of a list; positionList
        // from the callback is not read.
        mFlowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mFlowTagLayout.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onTagSelected(FlowTagLayout parent, List<Integer> positionList, int position, boolean selected) {
                // -1 clears the selection
                if (selected) {
                    presenter.setSelectedIndex(position);
                } else {
                    presenter.setSelectedIndex(-1);
                }
            }

            @Override
            public boolean isTagSelectable(int position) {
                // Every tag can be selected.
                return true;
            }
        });

        presenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Each change replaces the adapter's tags with the presenter's current list as a
                // raw List.
                List tagItems = presenter.getItems();
                adapter.setTags(tagItems);
            }
        });
    }
}
