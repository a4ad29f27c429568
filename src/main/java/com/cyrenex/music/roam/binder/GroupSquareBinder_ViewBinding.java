/*
 * Assigns GroupSquareBinder's container, more and title fields through required lookups under the
 * bound view, and fails on a missing or mistyped view. It is also the superclass of the subclass's
 * binding, which relies on this constructor to fill the inherited fields.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class GroupSquareBinder_ViewBinding implements Unbinder {
    @UiThread
    public GroupSquareBinder_ViewBinding(GroupSquareBinder target, View source) {
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
