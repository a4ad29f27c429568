/*
 * Fills PublishFragment's five view fields by looking up each id in the source view and casting
 * the result to the field's declared type, in the way ButterKnife.bind in prepareBinder uses.
 */
package com.cyrenex.music.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class PublishFragment_ViewBinding implements Unbinder {
    @UiThread
    public PublishFragment_ViewBinding(PublishFragment target, View source) {
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name appears in that error message.
        target.mPublish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'mPublish'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
        target.mSongName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mSongName'", TextView.class);
        target.mSingerName = Utils.findRequiredViewAsType(source, R.id.singer, "field 'mSingerName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
