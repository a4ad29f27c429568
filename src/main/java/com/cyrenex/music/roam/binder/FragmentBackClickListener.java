/*
 * Click listener that triggers back navigation on the activity hosting the held fragment, looking
 * up that activity through getActivity at click time.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;

import com.cyrenex.music.base.BaseFragment;

class FragmentBackClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    FragmentBackClickListener(RoamStatusBinder binder, BaseFragment baseFragment) {
        fragment = baseFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
