/*
 * Looks up the item's text view for RoamStateBinder and clears it on unbind. A missing R.id.text
 * throws at bind time, and a second unbind throws IllegalStateException because mTarget is already
 * null.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class RoamStateBinder_ViewBinding
        implements Unbinder {
    protected RoamStateBinder mTarget;

    @UiThread
    public RoamStateBinder_ViewBinding(RoamStateBinder roamStateBinder, View view) {

        mTarget = roamStateBinder;


        roamStateBinder.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    }

    public void unbind() {
        RoamStateBinder roamStateBinder = mTarget;
        if (roamStateBinder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            mTarget = null;
            roamStateBinder.text = null;
            return;
        }
    }
}
