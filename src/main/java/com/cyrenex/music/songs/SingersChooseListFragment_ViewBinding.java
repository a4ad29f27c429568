/*
 * Looks up the back view and the text_container LinearLayout in the given root and assigns them to
 * the fragment's fields. ButterKnife's required-view helpers throw when an id is missing or has
 * the wrong type. unbind clears nothing.
 */
package com.cyrenex.music.songs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;

public class SingersChooseListFragment_ViewBinding implements Unbinder {
    @UiThread
    public SingersChooseListFragment_ViewBinding(SingersChooseListFragment singersChooseListFragment, View view) {
        singersChooseListFragment.back = Utils.findRequiredView(view, R.id.back, "field 'back'");
        singersChooseListFragment.mContentContainer = Utils.findRequiredViewAsType(view, R.id.text_container, "field 'mContentContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
