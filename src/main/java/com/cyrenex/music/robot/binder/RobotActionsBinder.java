/*
 * Keeps a message's action tag row in step with its action list and wires tag clicks. On each
 * change of the message's "actions" property, the layout is hidden for an empty list, or shown
 * with a new adapter over the list. An ActionTagClickBinder is added as a child of this composite,
 * so clicks on those tags reach the presenter.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.view.ViewGroup;

import app.util.CommonUtils;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.model.RobotMessageAction;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;
import com.cyrenex.music.widget.RobotActionAdapter;
import com.cyrenex.music.widget.FlowTagLayout;

import java.util.List;

public class RobotActionsBinder extends CompositeBinder {

    public RobotActionsBinder(final RobotChatPresenter presenter, final RobotMessagePresenter message, final FlowTagLayout layout) {
        message.addPropertyChangeListener("actions", new PropertyListener() {
            @Override
            public void propertyChanged() {
                final List<RobotMessageAction> list = message.getActions();
                // When CommonUtils.isEmpty returns true for the action list, the whole layout is hidden.
                if (CommonUtils.isEmpty(list)) {
                    layout.setVisibility(View.GONE);
                } else {
                    layout.setVisibility(View.VISIBLE);
                    // A new adapter is built and set on every change instead of updating the
                    // previous one.
                    RobotActionAdapter adapter = new RobotActionAdapter(layout.getContext());
                    layout.setAdapter(adapter);
                    adapter.setActions(list);
                    // Layout params are null until a parent or a setter supplies them; in that
                    // case the size is left as it is, otherwise it is forced to full width and
                    // content height.
                    if (layout.getLayoutParams() != null) {
                        ViewGroup.LayoutParams params = layout.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layout.setLayoutParams(params);
                    }
                }
            }

        });

        add(new ActionTagClickBinder(layout, message, presenter));
    }
}
