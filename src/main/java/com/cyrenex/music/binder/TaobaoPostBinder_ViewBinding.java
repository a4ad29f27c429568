/*
 * Looks up the image and remove views by id in the source view, assigns them to a
 * TaobaoPostBinder, and clears those fields on unbind. Each lookup is required, so a layout
 * lacking either id fails at construction instead of leaving a null field.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class TaobaoPostBinder_ViewBinding implements Unbinder {
    private TaobaoPostBinder target;

    @UiThread
    public TaobaoPostBinder_ViewBinding(TaobaoPostBinder target, View source) {
        this.target = target;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", ImageView.class);
    }

    @Override
    public void unbind() {
        TaobaoPostBinder target = this.target;
        // A second unbind returns here because target has already been cleared.
        if (target == null) {
            return;
        }
        this.target = null;
        target.image = null;
        target.remove = null;
    }
}
