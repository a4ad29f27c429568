/*
 * Extends the parent binding so the inherited fields are assigned first, then binds the extra
 * match_setting view that GroupSquareGroupBinder requires.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class GroupSquareGroupBinder_ViewBinding extends GroupSquareBinder_ViewBinding {
    @UiThread
    public GroupSquareGroupBinder_ViewBinding(GroupSquareGroupBinder target,
            View source) {
        super(target, source);

        target.setting = Utils.findRequiredViewAsType(source, R.id.match_setting, "field 'setting'", TextView.class);
    }
}
