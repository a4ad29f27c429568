/*
 * Binds GuideDialog's confirm view by id when ButterKnife.bind runs, and throws if the layout
 * lacks that view. unbind clears the field again.
 */
package com.cyrenex.music.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class GuideDialog_ViewBinding implements Unbinder {
    private GuideDialog target;

    public GuideDialog_ViewBinding(GuideDialog target, View source) {
        this.target = target;

        target.mConfirm = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm'");
    }

    @Override
    public void unbind() {
        GuideDialog target = this.target;
        // Because target is set to null below, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConfirm = null;
    }
}
