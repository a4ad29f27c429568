/*
 * Finds the group header's title TextView and its divider in the source view and assigns them to
 * PopMenuGroupBinder. The divider is taken as a plain View, and either lookup fails if its id is
 * absent.
 */
package com.cyrenex.music.dialog.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class PopMenuGroupBinder_ViewBinding implements Unbinder {

    @UiThread
    public PopMenuGroupBinder_ViewBinding(PopMenuGroupBinder target, View source) {
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @Override
    public void unbind() {
    }

}
