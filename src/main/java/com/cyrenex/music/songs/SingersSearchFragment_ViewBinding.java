/*
 * Assigns SingersSearchFragment's back view, RecyclerView list, LoadingLayout and EditText from
 * the given root by id through ButterKnife's required-view helpers, which throw when an id is
 * missing or has the wrong type. unbind clears none of them, so the fields keep pointing at the
 * old views.
 */
package com.cyrenex.music.songs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.LoadingLayout;

public class SingersSearchFragment_ViewBinding implements Unbinder {
    @UiThread
    public SingersSearchFragment_ViewBinding(SingersSearchFragment singersSearchFragment, View view) {
        singersSearchFragment.back = Utils.findRequiredView(view, R.id.back, "field 'back'");
        singersSearchFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        singersSearchFragment.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        singersSearchFragment.editText = Utils.findRequiredViewAsType(view, R.id.edit, "field 'editText'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
