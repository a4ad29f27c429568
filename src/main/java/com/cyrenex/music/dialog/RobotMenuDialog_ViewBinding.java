/*
 * Binding for RobotMenuDialog. The constructor stores the target and looks up the required
 * RecyclerView with id list. It then ends with throw null, which raises a NullPointerException, so
 * it never returns and assigns no dialog field. unbind only clears the held target.
 */
package com.cyrenex.music.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RobotMenuDialog_ViewBinding implements Unbinder {
    private RobotMenuDialog target;

    @UiThread
    public RobotMenuDialog_ViewBinding(RobotMenuDialog target, View source) {
        this.target = target;

        RecyclerView recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'",
                RecyclerView.class);
        throw null;
    }

    @Override
    public void unbind() {
        RobotMenuDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
