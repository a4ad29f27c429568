/*
 * Finds the row's text and icon views in the source view and assigns them to PopMenuBinder's
 * fields. It fails if either id is absent or has the wrong type. Unbind does nothing, so the
 * fields keep their references.
 */
package com.cyrenex.music.dialog.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class PopMenuBinder_ViewBinding implements Unbinder {

    @UiThread
    public PopMenuBinder_ViewBinding(PopMenuBinder target, View source) {
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
    }

}
