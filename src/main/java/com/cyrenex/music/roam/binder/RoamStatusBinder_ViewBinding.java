/*
 * Fills RoamStatusBinder's list, loading layout, edit field, start and back views from a root
 * view, and nulls them on unbind. ButterKnife finds this class by the target class name with
 * _ViewBinding appended.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class RoamStatusBinder_ViewBinding
        implements Unbinder {
    protected RoamStatusBinder mTarget;

    @UiThread
    public RoamStatusBinder_ViewBinding(RoamStatusBinder discoverBinder, View view) {

        mTarget = discoverBinder;


        // Every lookup is required. A missing id, or for the typed lookups a view of another
        // class, throws IllegalStateException at bind time.
        discoverBinder.mList = Utils.findRequiredViewAsType(view, R.id.list, "field 'mList'", RecyclerView.class);
        discoverBinder.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        discoverBinder.mEditText = Utils.findRequiredViewAsType(view, R.id.edit, "field 'mEditText'", EditText.class);
        discoverBinder.mStart = Utils.findRequiredView(view, R.id.start, "field 'mStart'");
        discoverBinder.mBack = Utils.findRequiredView(view, R.id.back, "field 'mBack'");
    }

    public void unbind() {
        RoamStatusBinder discoverBinder = mTarget;
        // A second unbind finds mTarget null and throws, so callers must unbind only once.
        if (discoverBinder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            mTarget = null;
            discoverBinder.mList = null;
            discoverBinder.mLoadingLayout = null;
            discoverBinder.mEditText = null;
            discoverBinder.mStart = null;
            discoverBinder.mBack = null;
            return;
        }
    }
}
