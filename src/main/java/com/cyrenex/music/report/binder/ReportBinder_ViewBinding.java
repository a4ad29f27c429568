/*
 * Finds the commit text, the report edit box, the picture list and the back image in a root view
 * and stores them on a ReportBinder, checking each view's type. A missing id or a mismatched type
 * throws during construction, so ReportBinder's constructor never sees a null field. unbind has
 * nothing to release.
 */
package com.cyrenex.music.report.binder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class ReportBinder_ViewBinding implements Unbinder {
    @UiThread
    public ReportBinder_ViewBinding(ReportBinder target, View source) {
        target.mCommit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'mCommit'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
