/*
 * Butter Knife binding for EditFragment: the constructor looks up the four annotated views and
 * assigns them to the fragment's fields, and unbind clears them again.
 */
package com.cyrenex.music.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class EditFragment_ViewBinding implements Unbinder {
    private EditFragment target;

    @UiThread
    public EditFragment_ViewBinding(EditFragment editFragment, View view) {
        this.target = editFragment;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and names the field in the message.
        editFragment.mPublish = Utils.findRequiredViewAsType(view, R.id.publish, "field 'mPublish'", TextView.class);
        editFragment.mBack = Utils.findRequiredViewAsType(view, R.id.back, "field 'mBack'", ImageView.class);
        editFragment.mEdit = Utils.findRequiredViewAsType(view, R.id.edit, "field 'mEdit'", EditText.class);
        editFragment.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        EditFragment target = this.target;
        // A second unbind throws because the first one nulls target. Clearing the fields stops the
        // fragment holding views after its layout is gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPublish = null;
        target.mBack = null;
        target.mEdit = null;
        target.mTitle = null;
    }
}
