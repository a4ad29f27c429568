/*
 * Click handler that hands the click to the host activity's back handling, as a system back press
 * would.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import androidx.fragment.app.Fragment;

class BackClickListener implements View.OnClickListener {
    final Fragment fragment;

    BackClickListener(AudiosBinder audiosBinder, Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.getActivity().onBackPressed();
    }
}
