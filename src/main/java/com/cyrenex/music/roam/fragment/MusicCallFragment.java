/*
 * Shows music calls through a MusicCallBinder bound to the shared MusicCallManagerPresenter
 * singleton, loading it in updatePresenters.
 */
package com.cyrenex.music.roam.fragment;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.roam.binder.MusicCallBinder;
import com.cyrenex.music.roam.presenter.MusicCallManagerPresenter;

public class MusicCallFragment extends BindingFragment {

    private MusicCallManagerPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_music_call;
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder compositeBinder) {
        // getInstance returns a shared presenter, so state loaded here is visible to other users
        // of the singleton.
        presenter = MusicCallManagerPresenter.getInstance();
        // The binder gets the hosting activity rather than this fragment.
        compositeBinder.add(new MusicCallBinder(getActivity(), presenter, view));
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }
}
