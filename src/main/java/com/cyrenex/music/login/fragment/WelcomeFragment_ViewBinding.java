/*
 * Finds the six welcome screen views by id and assigns them to the fragment's fields, throwing
 * with the field name when one is missing. mNext uses findRequiredView because its field is a
 * plain View, and unbind clears nothing.
 */
package com.cyrenex.music.login.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.music.R;

public class WelcomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public WelcomeFragment_ViewBinding(WelcomeFragment fragment, View view) {
        fragment.mImageView = Utils.findRequiredViewAsType(view, R.id.guide_image, "field 'mImageView'", ImageView.class);
        fragment.mGuideText = Utils.findRequiredViewAsType(view, R.id.guide_text, "field 'mGuideText'", TextView.class);
        fragment.mGuideText1 = Utils.findRequiredViewAsType(view, R.id.guide_text1, "field 'mGuideText1'", TextView.class);
        fragment.mNext = Utils.findRequiredView(view, R.id.next, "field 'mNext'");
        fragment.mStart = Utils.findRequiredViewAsType(view, R.id.start, "field 'mStart'", TextView.class);
        fragment.mNextGif = Utils.findRequiredViewAsType(view, R.id.guide_next_gif, "field 'mNextGif'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
    }
}
