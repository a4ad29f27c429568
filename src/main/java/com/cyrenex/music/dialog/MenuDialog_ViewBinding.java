/*
 * Assigns MenuDialog's outside image, title, cancel view and two entry text views from the
 * inflated layout by id. A missing or wrongly typed view throws during binding, so the layout must
 * hold all five views even when entries are hidden. unbind clears the target reference before
 * setting the fields to null, so calling it twice throws.
 */
package com.cyrenex.music.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class MenuDialog_ViewBinding implements Unbinder {
    private MenuDialog target;

    public MenuDialog_ViewBinding(MenuDialog target, View source) {
        this.target = target;

        target.mOutSide = Utils.findRequiredViewAsType(source, R.id.outside, "field 'mOutSide'", ImageView.class);
        target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
        target.mCancel = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel'");
        target.mMenu1 = Utils.findRequiredViewAsType(source, R.id.menu1, "field 'mMenu1'", TextView.class);
        target.mMenu2 = Utils.findRequiredViewAsType(source, R.id.menu2, "field 'mMenu2'", TextView.class);
    }

    @Override
    public void unbind() {
        MenuDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOutSide = null;
        target.mMenu = null;
        target.mCancel = null;
        target.mMenu1 = null;
        target.mMenu2 = null;
    }
}
