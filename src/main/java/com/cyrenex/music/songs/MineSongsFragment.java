/*
 * Inflates fg_mine_songs and binds a MineSongsBinder to a MineSongsChoosePresenter made in the
 * constructor; each updatePresenters call reloads it. MineSongsActivity passes its intent extras
 * in as this fragment's arguments.
 */
package com.cyrenex.music.songs;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.MineSongsBinder;
import com.cyrenex.music.presenter.MineSongsChoosePresenter;

public class MineSongsFragment extends BindingFragment {

    MineSongsChoosePresenter presenter;

    /**
     * Made here so the presenter exists before the view is bound and before the first load.
     */
    public MineSongsFragment() {
        presenter = new MineSongsChoosePresenter();
    }

    @Override
    protected void prepareBinder(View fragmentView, CompositeBinder binder) {
        binder.add(new MineSongsBinder(this, presenter, fragmentView));
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine_songs;
    }
}
