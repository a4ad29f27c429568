/*
 * Fills each @BindView field of UserSearchActivity by finding the view with the matching id under
 * the given root and casting it to the field's type where one is required.
 */
package com.cyrenex.music.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class UserSearchActivity_ViewBinding implements Unbinder {
    private UserSearchActivity target;

    @UiThread
    public UserSearchActivity_ViewBinding(UserSearchActivity target, View view) {
        this.target = target;
        // Each findRequiredView call throws if the id is missing from the layout. The quoted field
        // name goes into that error message, so a layout that lacks any of these views fails right
        // at binding.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", WToolbar.class);
        target.editText = Utils.findRequiredViewAsType(view, R.id.edit, "field 'editText'", EditText.class);
        target.search = Utils.findRequiredView(view, R.id.search, "field 'search'");
        target.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
        target.copy = Utils.findRequiredView(view, R.id.copy, "field 'copy'");
        target.share = Utils.findRequiredView(view, R.id.share, "field 'share'");
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
