/*
 * Looks up the five annotated views of AudioMailCardCreateFragment in the given root and writes
 * them into its package-private fields. Each findRequired call fails with an error naming the
 * field when the id is absent or, for the typed lookups, when the view has a different class.
 * These references must be set before prepareBinder touches any of the views.
 */
package com.cyrenex.music.record;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;

public class AudioMailCardCreateFragment_ViewBinding implements Unbinder {
    @UiThread
    public AudioMailCardCreateFragment_ViewBinding(AudioMailCardCreateFragment target, View source) {
        target.save = Utils.findRequiredView(source, R.id.save, "field 'save'");
        target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
        target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
        target.cardContainer = Utils.findRequiredViewAsType(source, R.id.card_container, "field 'cardContainer'", ViewGroup.class);
        target.mWToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mWToolbar'", WToolbar.class);
    }

    @Override
    public void unbind() {
        // The bound views are left in place.
    }
}
