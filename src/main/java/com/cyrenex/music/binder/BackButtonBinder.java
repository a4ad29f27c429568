/*
 * Turns a click on the given view into a back press on the activity hosting the fragment, by way
 * of ClickBinder.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.music.base.BaseFragment;

public class BackButtonBinder extends ClickBinder {

    public BackButtonBinder(final BaseFragment fragment, View view) {
        super(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.getActivity().onBackPressed();
            }
        });
    }
}
