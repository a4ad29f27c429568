/*
 * Looks up the fragment's five views by id in the inflated root and assigns them to its fields,
 * casting four to TextView and keeping mBack as a plain View. ButterKnife's findRequired methods
 * throw if an id is missing or the view has the wrong type, naming the quoted field, so the layout
 * must keep these ids.
 */
package com.cyrenex.music.sexual;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class SexualFragment_ViewBinding implements Unbinder {
    @UiThread
    public SexualFragment_ViewBinding(SexualFragment target, View source) {
        target.mOpposite = Utils.findRequiredViewAsType(source, R.id.opposite, "field 'mOpposite'", TextView.class);
        target.mSame = Utils.findRequiredViewAsType(source, R.id.same, "field 'mSame'", TextView.class);
        target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);
        target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", TextView.class);
        target.mBack = Utils.findRequiredView(source, R.id.back, "field 'mBack'");
    }

    @Override
    public void unbind() {
    }
}
