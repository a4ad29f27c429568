/*
 * Resolves RoamGroupBinder's three views from the root view by id, throwing ButterKnife's
 * IllegalStateException if any is absent or has the wrong type.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class RoamGroupBinder_ViewBinding implements Unbinder {
    @UiThread
    public RoamGroupBinder_ViewBinding(RoamGroupBinder target, View view) {
        target.background = Utils.findRequiredViewAsType(view, R.id.background, "field 'background'", SimpleDraweeView.class);
        target.desc = Utils.findRequiredViewAsType(view, R.id.desc, "field 'desc'", TextView.class);
        // The title field comes from R.id.name, matching its @BindView annotation.
        target.title = Utils.findRequiredViewAsType(view, R.id.name, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
