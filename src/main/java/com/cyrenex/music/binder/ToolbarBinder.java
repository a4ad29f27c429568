/*
 * Routes the toolbar's navigation button to the back handling of the fragment's host activity
 * while bound. The activity is looked up on each click, and unbind clears the listener with null.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.base.BaseFragment;

public class ToolbarBinder implements Bindable {
    private WToolbar toolbar;
    private BaseFragment fragment;

    public ToolbarBinder(BaseFragment baseFragment, WToolbar toolbar) {
        this.toolbar = toolbar;
        fragment = baseFragment;
    }

    @Override
    public void bind() {
        toolbar.setNavigationOnClickListener(view -> fragment.getActivity().onBackPressed());
    }

    @Override
    public void unbind() {
        toolbar.setNavigationOnClickListener(null);
    }
}
