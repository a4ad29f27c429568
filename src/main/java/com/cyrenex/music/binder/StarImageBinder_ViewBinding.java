/*
 * Assigns the image and description views of a StarImageBinder by id from the root view.
 * ButterKnife's required-view helpers throw when a view is missing or of another class. unbind
 * leaves both fields set.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class StarImageBinder_ViewBinding implements Unbinder {

    @UiThread
    public StarImageBinder_ViewBinding(StarImageBinder target,
                                       View source) {
        target.image = Utils.findRequiredViewAsType(source,
                R.id.image, "field 'image'",
                SimpleDraweeView.class);
        target.desc = Utils.findRequiredViewAsType(source,
                R.id.desc, "field 'desc'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
