/*
 * Looks up the toolbar and pager by id under the given root and assigns them to the fragment's
 * fields. It throws, naming the field, when a view is missing or has the wrong type. unbind leaves
 * the fields set.
 */
package com.cyrenex.music.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.widget.LockableViewPager;

public class MineFMCardFragment_ViewBinding implements Unbinder {

    @UiThread
    public MineFMCardFragment_ViewBinding(MineFMCardFragment target, View source) {
        target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", LockableViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
