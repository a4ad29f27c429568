/*
 * Looks up RoamStateBinder's text, icon and checkbox views in source by id, checks each against
 * its declared class and stores it in target; unbind nulls the three fields and target.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RoamStateBinder_ViewBinding implements Unbinder {
    private RoamStateBinder target;

    public RoamStateBinder_ViewBinding(RoamStateBinder target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checked, "field 'mCheckBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        RoamStateBinder target = this.target;
        // target is null only after an earlier unbind, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.mIcon = null;
        target.mCheckBox = null;
    }
}
